/*
 * Marks a notification as read by wrapping the entity id and event type in a request and sending
 * it with the post id to the notifications repository.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.domain.repository.NotificationsRepository

/**
 * UseCase to mark notification as read
 *
 */
internal class MarkNotificationAsReadUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {

    data class InParam(val postId: String, val entityId: String, val eventType: String)

    suspend fun execute(param: InParam): Unit {
        notificationsRepository.markNotificationAsRead(
            postId = param.postId,
            MarkAsReadNotoficationRequest(
                param.eventType,
                param.entityId
            )
        )
    }
}
