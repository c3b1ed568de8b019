/*
 * Sets up a replies toggle row for one comment and sends taps on it to one of three callbacks. The
 * init block resets the progress bar, arrow and label, then either hides the row or picks the
 * label text, arrow icon and a VisibilityState from the comment's paging fields. onClick later
 * reads that state to show a loader and ask for more replies, collapse replies, or reveal hidden
 * ones. Nothing here updates the state after construction.
 */
package landaZo.core.view

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import landaZo.core.R
import landaZo.core.domain.model.Comment
import landaZo.core.utils.changeProgressColorDynamically

internal class ShowHideRepliesController(
    private val view: View,
    private val comment: Comment,
    private val isRepliesIgnoring: Boolean,
    private val brandColor: Int,
    val showMoreReplies: () -> Unit,
    val hideReplies: () -> Unit,
    val showHiddenContent: () -> Unit
) {

    companion object {
        /**
         * Root comments (null or empty parentId) count two replies as shown without paging, and
         * replies count zero. This number is subtracted from commentRepliesSize to choose singular
         * or plural labels and to decide whether a hide option appears.
         */
        const val ROOT_COMMENT_DEFAULT_REPLIES_COUNT = 2
        const val REPLY_COMMENT_DEFAULT_REPLIES_COUNT = 0
    }

    enum class VisibilityState { VIEW, HIDE, VIEW_HIDDEN }
    /**
     * Assigned only in the two init branches that keep the row visible.
     */
    private lateinit var state: VisibilityState

    init {
        // Resets the row before branching, so a progress bar left visible by an earlier VIEW tap
        // is hidden again.
        view.visibility = VISIBLE
        view.findViewById<ProgressBar>(R.id.landazo_core_replies_progress).visibility = GONE
        view.findViewById<ImageView>(R.id.landazo_core_arrow).visibility = GONE
        view.findViewById<TextView>(R.id.landazo_core_view_more_replies).visibility = VISIBLE

        val repliesCountWithoutPagination =
            if (comment.parentId.isNullOrEmpty()) {
                ROOT_COMMENT_DEFAULT_REPLIES_COUNT
            } else {
                REPLY_COMMENT_DEFAULT_REPLIES_COUNT
            }

        // Ignoring replies hides the row whatever the paging state is.
        if (isRepliesIgnoring) {
            view.visibility = GONE
        } else if (comment.hasNext || comment.wasSomeRepliesHiden) {
            view.findViewById<TextView>(R.id.landazo_core_view_more_replies).text =
                getViewMoreRepliesText(comment, repliesCountWithoutPagination)
            view.findViewById<ImageView>(R.id.landazo_core_arrow).visibility = VISIBLE
            view.findViewById<ImageView>(R.id.landazo_core_arrow)
                .setImageResource(R.drawable.landazo_core_ic_arrow_view)
            // VIEW_HIDDEN wins when replies were hidden, even if hasNext is also true.
            state =  if (comment.wasSomeRepliesHiden) {
                VisibilityState.VIEW_HIDDEN
            } else {
                VisibilityState.VIEW
            }
        } else if (!comment.hasNext && comment.commentRepliesSize > repliesCountWithoutPagination && !comment.wasSomeRepliesHiden)  {
            // Reached once every reply is loaded and more than the default count exist. For
            // example, a root comment with 5 replies gives 5-2=3, which picks the plural hide
            // string, and 3 replies gives 1, which picks the singular.
            view.findViewById<TextView>(R.id.landazo_core_view_more_replies).text =
                if (comment.parentId.isNullOrEmpty()) {
                    view.context.getString(if (comment.commentRepliesSize - repliesCountWithoutPagination <= 1) R.string.landazo_core_hide_previous_reply else R.string.landazo_core_hide_previous_replies)
                } else {
                    view.context.getString(if (comment.commentRepliesSize - repliesCountWithoutPagination <= 1) R.string.landazo_core_hide_reply else R.string.landazo_core_hide_replies)
                }
            view.findViewById<ImageView>(R.id.landazo_core_arrow).visibility = VISIBLE
            view.findViewById<ImageView>(R.id.landazo_core_arrow)
                .setImageResource(R.drawable.landazo_core_ic_arrow_hide)
            state = VisibilityState.HIDE
        } else {
            // Covers the remaining cases, such as no next page and no more replies than the
            // default count.
            view.visibility = GONE
        }

        view.setOnClickListener { onClick() }
    }

    /**
     * The 1 or 0 only picks the singular or plural string. With hasNext, the total inner replies
     * minus the loaded replies (null replies counts as 0) is compared, so 4 total and 3 loaded
     * gives 1, the singular.
     */
    private fun getViewMoreRepliesText(comment: Comment, repliesCountWithoutPagination: Int) =
        (when {
            comment.hasNext && comment.getTotalInnerRepliesCount() - (comment.replies?.size ?: 0) <= 1 -> 1
            comment.wasSomeRepliesHiden && comment.commentRepliesSize - repliesCountWithoutPagination <= 1 -> 1
            else -> 0
        }).let { repliesCount: Int ->
            if (comment.parentId.isNullOrEmpty()) {
                view.context.getString(if (repliesCount != 0) R.string.landazo_core_view_more_previous_reply else R.string.landazo_core_view_more_previous_replies)
            } else {
                view.context.getString(if (repliesCount != 0) R.string.landazo_core_view_more_reply else R.string.landazo_core_view_more_replies)
            }
        }

    private fun onClick() {
        when (state) {
            VisibilityState.VIEW -> {
                // Only VIEW changes the row: it shows a brand-coloured loader in place of the
                // arrow, and nothing here hides the loader again.
                view.findViewById<ProgressBar>(R.id.landazo_core_replies_progress).changeProgressColorDynamically(brandColor)
                view.findViewById<ProgressBar>(R.id.landazo_core_replies_progress).visibility =
                    VISIBLE
                view.findViewById<ImageView>(R.id.landazo_core_arrow).visibility = GONE
                showMoreReplies()
            }
            VisibilityState.HIDE -> {
                hideReplies()
            }
            VisibilityState.VIEW_HIDDEN -> {
                showHiddenContent()
            }
        }
    }
}
