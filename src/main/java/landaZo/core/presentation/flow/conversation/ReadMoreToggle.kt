/*
 * Turns a read-more toggle into an action for the adapter's listener and picks the action type
 * from the state it is given.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content

internal class ReadMoreToggle(
    private val decorator: ConversationAdapter.TextContentDecorator,
    private val content: Content,
    private val comment: Comment
) : (Boolean) -> Unit {
    override fun invoke(isReadMoreEnabled: Boolean) {
        decorator.adapter.onItemActionListener.invoke(
            CommentsAction(
                commentsActionType = if (isReadMoreEnabled) CommentsActionType.READ_LESS else CommentsActionType.READ_MORE,
                comment = comment
            )
        )
    }
}
