/*
 * When its view is clicked, sends a CALL_MENU action for the bound comment to the adapter's
 * listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class MoreMenuClickListener(private val holder: ConversationAdapter.BaseViewHolder,
                                     private val comment: Comment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is ignored, and the action depends only on the comment given at
        // construction.
        holder.adapter.onItemActionListener(
            CommentsAction(
                CommentsActionType.CALL_MENU,
                comment
            )
        )
    }
}
