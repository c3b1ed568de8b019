/*
 * A no-argument callback that reports one comment as viewed by sending a MARK_AS_VIEWED action to
 * the adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class NewCommentsAnimationAction(private val holder: ConversationAdapter.BaseViewHolder,
                                          private val comment: Comment) : () -> Unit {
    override fun invoke() {
        // Each invocation sends its own MARK_AS_VIEWED action for the same captured comment.
        holder.adapter.onItemActionListener(
            CommentsAction(
                CommentsActionType.MARK_AS_VIEWED,
                comment
            )
        )
    }
}
