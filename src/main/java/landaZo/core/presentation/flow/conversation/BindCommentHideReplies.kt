/*
 * Turns a hide-replies request for one comment into a HIDE_REPLIES action sent to the adapter's
 * listener.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentHideReplies(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * This can be called any number of times, and each call sends a new action for the same
     * captured comment.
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
