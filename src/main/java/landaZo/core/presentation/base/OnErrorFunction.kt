/*
 * Exposes the view model's onError as a function value, passing on the throwable and the callback
 * that takes a delay and may return a Future.
 */
package landaZo.core.presentation.base

import java.util.concurrent.Future

internal class OnErrorFunction(
    private val receiver: BaseConversationViewModel
) : (Throwable, (Long) -> Future<*>?) -> Unit {
    override fun invoke(throwable: Throwable, nextFutureSchedule: (Long) -> Future<*>?) {
        receiver.onError(throwable, nextFutureSchedule)
    }
}
