/*
 * When called, sends a SHOW_MORE_REPLIES action for one comment to the adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentShowMoreReplies(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * The listener's result is discarded, and this callback only reports the action.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.SHOW_MORE_REPLIES,
                comment
            )
        )
    }
}
