/*
 * On click, opens the content's previewUrl with an ACTION_VIEW intent started from the decorator
 * view's context.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Intent
import android.net.Uri
import android.view.View

import landaZo.core.domain.model.Content

internal class PreviewLinkClick(private val decorator: ConversationAdapter.PreviewLinkDecorator,
                                private val content: Content) : View.OnClickListener {
    override fun onClick(view: View) {
        // Android chooses the activity that handles the parsed URI, for example a browser when the
        // URI is a web address.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content.previewUrl))
        decorator.view.context.startActivity(intent)
    }
}
