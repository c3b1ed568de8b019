/*
 * Moderation delete callback. It opens the same activity delete dialog that DeleteAction opens,
 * for the stored comment.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment

internal class ModerationDeleteAction(
    private val handler: ModerationActionHandler,
    private val comment: Comment
) : Function0<Unit> {

    override fun invoke() {
        handler.activity.showDeleteDialog(comment)
    }

}
