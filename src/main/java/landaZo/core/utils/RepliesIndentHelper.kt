package landaZo.core.utils

import android.content.Context
import landaZo.core.R
import landaZo.core.domain.model.Comment

/**
 * Where a comment row starts: the screen margin, moved in one step per reply depth.
 */
internal class RepliesIndentHelper(context: Context) {

    private val startMargin =
        context.resources.getDimensionPixelSize(R.dimen.landazo_core_activity_horizontal_margin)
    private val indentStep = convertDpToPx(context, INDENT_STEP_DP)

    /**
     * Depth 0 starts at the screen margin. With a 32 px margin and a 40 px step, depth 2 starts at
     * 112 px.
     */
    fun getStartIndent(comment: Comment): Int = startMargin + comment.depth * indentStep

    private companion object {
        const val INDENT_STEP_DP = 20
    }
}
