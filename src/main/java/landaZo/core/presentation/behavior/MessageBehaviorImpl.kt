/*
 * Keeps the Context given to init until destroy sets it back to null, so init must run before
 * anything that needs it.
 */
package landaZo.core.presentation.behavior

import android.content.Context

internal class MessageBehaviorImpl : MessageBehavior {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun destroy() {
        this.context = null
    }
}
