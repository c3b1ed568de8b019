/*
 * Report callback from the comment menu. It shows the activity's report dialog for the pair's
 * comment.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment

internal class ReportAction(
    private val handler: CommentActionsHandler,
    private val data: Pair<Comment, Boolean>
) : Function0<Unit> {
    override fun invoke() {
        handler.activity.showReportDialog(data.first)
    }
}
