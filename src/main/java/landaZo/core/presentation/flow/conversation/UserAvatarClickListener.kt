/*
 * Reports a click on its view as a CALL_USER_AVATAR action for the bound comment, sent to the
 * adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class UserAvatarClickListener(private val holder: ConversationAdapter.BaseViewHolder,
                                       private val comment: Comment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This differs from UserNameClickListener only in the action type, which lets the listener
        // tell the two kinds of click apart.
        holder.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.CALL_USER_AVATAR,
                comment
            )
        )
    }
}
