/*
 * Opens settings for the activity's current post. When postId is null, the click is ignored and no
 * navigation happens.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

internal class SettingsClickListener(
    private val activity: ConversationActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.postId?.let {
            activity.navigatorManager.navigateToSettings(
                activity,
                it
            )
        }
    }
}
