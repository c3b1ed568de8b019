/*
 * Share callback from the comment menu. It asks the view model to get a share link for the pair's
 * comment.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment

internal class ShareLinkAction(
    private val handler: CommentActionsHandler,
    private val data: Pair<Comment, Boolean>
) : Function0<Unit> {

    override fun invoke() {
        handler.activity.viewModel.getShareLink(data.first)
    }
}
