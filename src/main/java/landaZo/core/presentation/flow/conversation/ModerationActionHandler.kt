/*
 * Opens the moderation menu for a single comment, giving it one delete callback that holds this
 * handler and that comment.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.showModerationCommentAction

internal class ModerationActionHandler(
    val activity: ConversationActivity
) : Function1<Comment, Unit> {

    override fun invoke(data: Comment) {
        activity.showModerationCommentAction(
            ModerationDeleteAction(this, data)
        )
    }
}
