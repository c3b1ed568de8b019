/*
 * Shows the moderation menu for a comment, themed from the fragment's theme params. Delete opens
 * the fragment's delete dialog.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.getThemeId
import landaZo.core.utils.showModerationCommentAction

internal class ModerationCommentActionsHandler(
    private val fragment: PreConversationFragment
) : (Comment) -> Unit {
    override fun invoke(data: Comment) {
        // Skipped when the fragment has no context.
        fragment.context?.let { context ->
            context.showModerationCommentAction(
                onDeleteClick = { fragment.showDeleteDialog(data) },
                themeId = fragment.themeParams.getThemeId(context)
            )
        }
    }
}
