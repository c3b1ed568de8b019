package landaZo.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.data.source.notifications.NotificationsDataSourceContract
import landaZo.core.domain.model.Notification
import landaZo.core.domain.model.NotificationCounter
import landaZo.core.domain.repository.NotificationsRepository

internal class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsLocalDataSource: NotificationsDataSourceContract.Local,
    private val notificationsRemoteDataSource: NotificationsDataSourceContract.Remote
) : NotificationsRepository {

    /**
     * Each page updates the unread set: read entries leave it and unread ones join it. Because it
     * is a set, reading the same page twice adds nothing.
     */
    override suspend fun readNotifications(
        postId: String,
        readNotification: ReadNotificationRequest
    ): List<Notification> = notificationsRemoteDataSource.readNotifications(postId, readNotification).also { page ->
        page.forEach { if (it.isRead) unreadIds.remove(it.entityId) else unreadIds.add(it.entityId) }
        postCounter()
    }

    override suspend fun markNotificationAsRead(postId: String, request: MarkAsReadNotoficationRequest) {
        notificationsRemoteDataSource.markNotificationAsRead(postId, request)
        // Runs only after the remote call returns; if that call throws, the id stays unread and no
        // counter is posted.
        unreadIds.remove(request.entityId)
        postCounter()
    }

    override fun observeNotificationCounter(): LiveData<NotificationCounter> = counter

    // The counter counts the unread notifications seen in the pages read so far.
    private val unreadIds = mutableSetOf<String>()
    private val counter = MutableLiveData<NotificationCounter>()

    private fun postCounter() {
        // Example: three unread ids post "3" with a true flag; an empty set posts "0" with false.
        counter.postValue(NotificationCounter(unreadIds.size.toString(), unreadIds.isNotEmpty()))
    }
}
