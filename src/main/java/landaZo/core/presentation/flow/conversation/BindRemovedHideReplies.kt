/*
 * Sends HIDE_REPLIES for a comment bound to the removed-comment holder, the same action that
 * BindCommentHideReplies sends for normal rows.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindRemovedHideReplies(private val holder: ConversationAdapter.BaseRemovedViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * Only the holder's adapter is used, so the listener receives the same action shape as it does
     * for any other comment.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.HIDE_REPLIES,
                comment
            )
        )
    }
}
