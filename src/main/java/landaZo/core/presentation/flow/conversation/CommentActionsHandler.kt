/*
 * Opens the comment actions menu for a comment paired with an ownership flag. The flag becomes
 * isCommentOwner, and each of the four callbacks gets this handler and the same pair.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.showCommentAction

internal class CommentActionsHandler(
    val activity: ConversationActivity
) : Function1<Pair<Comment, Boolean>, Unit> {

    override fun invoke(data: Pair<Comment, Boolean>) {
        activity.showCommentAction(
            isCommentOwner = data.second,
            onShareClick = ShareLinkAction(this, data),
            onReportClick = ReportAction(this, data),
            onDeleteClick = DeleteAction(this, data),
            onCancel = CloseMenuAction(this, data)
        )
    }
}
