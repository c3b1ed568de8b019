/*
 * Opens the comment action menu for one comment. Share goes to the view model's share link, report
 * and delete open the fragment's dialogs, and cancel tells the view model the menu closed.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.getThemeId
import landaZo.core.utils.showCommentAction

internal class CommentActionsHandler(
    private val fragment: PreConversationFragment
) : (Pair<Comment, Boolean>) -> Unit {
    /**
     * The pair holds the comment first and whether the user owns it second. No menu is shown when
     * the fragment has no context.
     */
    override fun invoke(data: Pair<Comment, Boolean>) {
        fragment.context?.let { context ->
            context.showCommentAction(
                isCommentOwner = data.second,
                onShareClick = { fragment.viewModel.getShareLink(data.first) },
                onReportClick = { fragment.showReportDialog(data.first) },
                onDeleteClick = { fragment.showDeleteDialog(data.first) },
                onCancel = { fragment.viewModel.onCommentMenuActionClosed(data.first) },
                themeId = fragment.themeParams.getThemeId(context)
            )
        }
    }
}
