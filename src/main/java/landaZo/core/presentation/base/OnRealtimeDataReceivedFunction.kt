/*
 * Exposes the view model's onRealtimeDataReceived as a function value, forwarding the data and the
 * scheduling callback.
 */
package landaZo.core.presentation.base

import java.util.concurrent.Future
import landaZo.core.domain.model.RealtimeData

internal class OnRealtimeDataReceivedFunction(
    private val receiver: BaseConversationViewModel
) : (RealtimeData?, (Long) -> Future<*>?) -> Unit {
    override fun invoke(realtimeData: RealtimeData?, nextFutureSchedule: (Long) -> Future<*>?) {
        // A null argument throws NullPointerException here, before the view model is reached.
        receiver.onRealtimeDataReceived(realtimeData!!, nextFutureSchedule)
    }
}
