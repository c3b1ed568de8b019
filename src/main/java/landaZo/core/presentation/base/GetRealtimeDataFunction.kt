/*
 * Wraps the view model's getRealtimeData as a no-argument function; the override narrows the
 * declared nullable result to non-null.
 */
package landaZo.core.presentation.base

import landaZo.core.domain.model.RealtimeData

internal class GetRealtimeDataFunction(
    private val receiver: BaseConversationViewModel
) : () -> RealtimeData? {
    override fun invoke(): RealtimeData = receiver.getRealtimeData()
}
