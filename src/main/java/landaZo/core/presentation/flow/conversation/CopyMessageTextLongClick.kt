/*
 * On a long press of the text decorator's view, sends a COPY_MESSAGE_TEXT action for the bound
 * comment to the adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class CopyMessageTextLongClick(private val decorator: ConversationAdapter.TextContentDecorator,
                                        private val comment: Comment) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        decorator.adapter.onItemActionListener.invoke(
            CommentsAction(
                CommentsActionType.COPY_MESSAGE_TEXT,
                comment
            ))
        // Returning false tells Android the long press was not consumed, so the view's default
        // long-press handling can still run after the action is sent.
        return false
    }
}
