package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.showCommentAction

/**
 * Receives a comment paired with an ownership flag and opens its action menu; every menu action
 * captures that same pair.
 */
internal class CommentActionsHandler(
    val activity: ConversationActivity
) : Function1<Pair<Comment, Boolean>, Unit> {

    override fun invoke(data: Pair<Comment, Boolean>) {
        activity.showCommentAction(
            isOwner = data.second,
            shareLinkAction = ShareLinkAction(this, data),
            reportAction = ReportAction(this, data),
            deleteAction = DeleteAction(this, data),
            closeMenuAction = CloseMenuAction(this, data)
        )
    }
}
