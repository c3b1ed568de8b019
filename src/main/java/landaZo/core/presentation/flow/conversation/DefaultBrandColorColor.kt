/*
 * Supplies a color on demand by resolving the landazo_core_dark_sky_blue resource through the
 * holder view's context on each call.
 */
package landaZo.core.presentation.flow.conversation

import androidx.core.content.ContextCompat
import landaZo.core.R

internal class DefaultBrandColorColor(private val holder: ConversationAdapter.BaseIndentViewHolder) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(holder.view.context, R.color.landazo_core_dark_sky_blue)
    }
}
