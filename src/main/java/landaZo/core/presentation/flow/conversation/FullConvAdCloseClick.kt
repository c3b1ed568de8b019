/*
 * Closes the full-conversation ad row by collapsing the item view, then clears the adapter's
 * showFullConvAd flag before calling onCloseFullConversationAd, so that callback already sees the
 * flag as false.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

import landaZo.core.utils.collapse

internal class FullConvAdCloseClick(private val holder: ConversationAdapter.FullConvAdViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.itemView.collapse()
        holder.adapter.showFullConvAd = false
        holder.adapter.onCloseFullConversationAd()
    }
}
