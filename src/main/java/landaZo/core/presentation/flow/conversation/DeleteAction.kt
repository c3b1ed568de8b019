/*
 * Delete callback from the comment menu. It only asks the activity to show its delete dialog for
 * the pair's comment.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment

internal class DeleteAction(
    private val handler: CommentActionsHandler,
    private val data: Pair<Comment, Boolean>
) : Function0<Unit> {

    override fun invoke() {
        handler.activity.showDeleteDialog(data.first)
    }

}
