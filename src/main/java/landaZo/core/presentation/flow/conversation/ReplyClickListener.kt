/*
 * When its view is clicked, sends a REPLY action for the bound comment to the adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class ReplyClickListener(private val holder: ConversationAdapter.BaseViewHolder,
                                  private val comment: Comment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Calling the listener with function-call syntax is the same as calling invoke on it,
        // which the other handlers here do.
        holder.adapter.onItemActionListener(
            CommentsAction(
                CommentsActionType.REPLY,
                comment
            )
        )
    }
}
