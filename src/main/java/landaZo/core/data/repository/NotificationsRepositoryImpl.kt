package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.data.source.notifications.NotificationsDataSourceContract
import landaZo.core.domain.model.Notification
import landaZo.core.domain.repository.NotificationsRepository

internal class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsLocalDataSource: NotificationsDataSourceContract.Local,
    private val notificationsRemoteDataSource: NotificationsDataSourceContract.Remote
) : NotificationsRepository {

    override suspend fun readNotifications(
        postId: String,
        readNotification: ReadNotificationRequest
    ): List<Notification> = notificationsRemoteDataSource.readNotifications(postId, readNotification)

    override suspend fun markNotificationAsRead(postId: String, request: MarkAsReadNotoficationRequest) {
        notificationsRemoteDataSource.markNotificationAsRead(postId, request)
    }
}
