/*
 * Asks the adapter's listener to open the moderation menu for one comment by sending it a
 * CALL_MODERATION_MENU action.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class BindCommentModerationMenu(private val holder: ConversationAdapter.BaseViewHolder, private val comment: Comment) : () -> Unit {
    /**
     * The holder is kept only to reach its adapter, and no view state is read or changed here.
     */
    override fun invoke() {
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.CALL_MODERATION_MENU,
                comment
            )
        )
    }
}
