/*
 * Sends a SHOW_REJECTED_INFO action for one comment through the adapter's shared listener when
 * invoked.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentRejectedInfo(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * The comment is the one captured at construction and is not looked up again at call time.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.SHOW_REJECTED_INFO,
                comment
            )
        )
    }
}
