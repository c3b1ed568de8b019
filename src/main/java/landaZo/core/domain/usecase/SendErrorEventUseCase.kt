/*
 * Sends an error event for a post to the analytics repository without letting a failed send affect
 * the caller.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.repository.AnalyticsRepository

internal class SendErrorEventUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    suspend fun execute(postId: String, errorEvent: ErrorEvent) {
        // runCatching swallows any exception from the send, and its result is discarded.
        runCatching {
            analyticsRepository.sendErrorEvent(postId, errorEvent)
        }
    }
}
