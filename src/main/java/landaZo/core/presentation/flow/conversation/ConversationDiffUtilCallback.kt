package landaZo.core.presentation.flow.conversation

import androidx.recyclerview.widget.DiffUtil
import landaZo.core.domain.model.Comment

/**
 * A comment row is the same row while its id is the same; it is redrawn when any field changed.
 */
internal class ConversationDiffUtilCallback : DiffUtil.ItemCallback<Comment>() {

    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem == newItem
}
