package landaZo.core.presentation.flow.conversation

import androidx.recyclerview.widget.DiffUtil
import landaZo.core.domain.model.Comment

/**
 * A comment row is the same row while its id is the same (Comment equality); it is redrawn when
 * its data changed.
 */
internal class ConversationDiffUtilCallback : DiffUtil.ItemCallback<Comment>() {

    /**
     * Decides whether a row keeps its holder and position; rows failing this are removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem == newItem

    /**
     * Asked only for pairs that passed areItemsTheSame; false rebinds the row in place.
     */
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem.equalsContent(newItem)
}
