/*
 * When the text decorator's view is clicked, sends a NAVIGATE_TO_COMMENT action for the bound
 * comment to the adapter's listener.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal class NavigateToCommentClick(private val decorator: ConversationAdapter.TextContentDecorator,
                                      private val comment: Comment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // It reaches the listener through the decorator's adapter rather than through a view
        // holder, as CopyMessageTextLongClick does.
        decorator.adapter.onItemActionListener(
            CommentsAction(
                CommentsActionType.NAVIGATE_TO_COMMENT,
                comment
            )
        )
    }
}
