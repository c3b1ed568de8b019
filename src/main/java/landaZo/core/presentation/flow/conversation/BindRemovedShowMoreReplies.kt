/*
 * Reports a SHOW_MORE_REPLIES action to the adapter's listener for a comment bound to the
 * removed-comment holder.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindRemovedShowMoreReplies(private val holder: ConversationAdapter.BaseRemovedViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * Each invocation sends a new action, and repeated calls are not filtered here.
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
