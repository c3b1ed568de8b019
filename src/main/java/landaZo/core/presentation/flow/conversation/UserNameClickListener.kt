/*
 * Reports a click on its view as a CALL_USER_NAME action for the bound comment through the
 * adapter's shared listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class UserNameClickListener(private val holder: ConversationAdapter.BaseViewHolder,
                                     private val comment: Comment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The comment is fixed at construction, so a holder that is rebound to another comment
        // needs a new listener.
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.CALL_USER_NAME,
                comment
            )
        )
    }
}
