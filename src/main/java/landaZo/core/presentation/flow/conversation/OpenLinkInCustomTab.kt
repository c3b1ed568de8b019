/*
 * Receives a tapped URL string and opens it through the openChromeCustomTab helper on the
 * decorator view's context.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content
import landaZo.core.utils.openChromeCustomTab

internal class OpenLinkInCustomTab(
    private val decorator: ConversationAdapter.TextContentDecorator,
    private val content: Content,
    private val comment: Comment
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The URL is passed on exactly as given, and no action is sent to the adapter's listener.
        decorator.view.context.openChromeCustomTab(url)
    }
}
