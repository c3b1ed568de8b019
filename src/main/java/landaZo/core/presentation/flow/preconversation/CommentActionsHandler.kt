package landaZo.core.presentation.flow.preconversation

import landaZo.core.domain.model.Comment
import landaZo.core.utils.getThemeId
import landaZo.core.utils.showCommentAction

internal class CommentActionsHandler(
    private val fragment: PreConversationFragment
) : (Pair<Comment, Boolean>) -> Unit {
    override fun invoke(data: Pair<Comment, Boolean>) {
        // Does nothing when the fragment is detached. The Boolean in the pair marks the original
        // poster; every menu action acts on the same comment.
        fragment.context?.let { context ->
            showCommentAction(
                context = context,
                isOriginalPoster = data.second,
                copyLink = { fragment.viewModel.getShareLink(data.first) },
                reportComment = { fragment.showReportDialog(data.first) },
                deleteComment = { fragment.showDeleteDialog(data.first) },
                close = { fragment.viewModel.onCommentMenuActionClosed(data.first) },
                themeId = getThemeId(fragment.themeParams, context)
            )
        }
    }
}
