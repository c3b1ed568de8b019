/*
 * Sends a SHOW_PENDING_INFO action for one comment to the adapter's listener and leaves any
 * display to whatever handles that listener.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentPendingInfo(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * It takes no arguments, so it fits wherever a plain () -> Unit callback is expected.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.SHOW_PENDING_INFO,
                comment
            )
        )
    }
}
