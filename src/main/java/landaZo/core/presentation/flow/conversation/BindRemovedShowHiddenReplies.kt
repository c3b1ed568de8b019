/*
 * For a comment bound to the removed-comment holder, reports a SHOW_HIDDEN_REPLIES action to the
 * adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindRemovedShowHiddenReplies(private val holder: ConversationAdapter.BaseRemovedViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * The listener gets only the action type and the comment, so it cannot tell which holder type
     * sent the action.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.SHOW_HIDDEN_REPLIES,
                comment
            )
        )
    }
}
