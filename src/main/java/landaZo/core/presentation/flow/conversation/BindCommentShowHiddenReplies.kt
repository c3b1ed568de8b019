/*
 * Forwards a request to reveal one comment's hidden replies to the adapter's listener as a
 * SHOW_HIDDEN_REPLIES action.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentShowHiddenReplies(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * BindRemovedShowHiddenReplies sends this same action type for rows built from the
     * removed-comment holder.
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
