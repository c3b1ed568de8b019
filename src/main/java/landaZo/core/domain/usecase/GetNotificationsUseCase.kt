/*
 * Reads one page of notifications for a post, passing offset and count to the notifications
 * repository as a read request and returning its list directly.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.domain.model.Notification
import landaZo.core.domain.repository.NotificationsRepository

internal class GetNotificationsUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {
    suspend fun execute(params: InParams): List<Notification> =
        notificationsRepository.readNotifications(
            postId = params.postId, readNotification = ReadNotificationRequest(params.offset, params.count)
        )

    /**
     * With the defaults, a call reads the first 16 notifications.
     */
    data class InParams(val postId: String, val offset: Int = 0, val count: Int = 16)
}
