/*
 * Callback run when the comment menu is cancelled; it tells the activity's view model which
 * comment's menu was closed.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment

internal class CloseMenuAction(
    private val handler: CommentActionsHandler,
    private val data: Pair<Comment, Boolean>
) : Function0<Unit> {

    override fun invoke() {
        handler.activity.viewModel.onCommentMenuActionClosed(data.first)
    }

}
