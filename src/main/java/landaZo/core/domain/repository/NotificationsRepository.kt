/*
 * readNotifications and markNotificationAsRead suspend and take a request object per post, and
 * they return a list and nothing. observeNotificationCounter is a plain function that hands back
 * LiveData of the counter.
 */
package landaZo.core.domain.repository

import androidx.lifecycle.LiveData
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.domain.model.Notification
import landaZo.core.domain.model.NotificationCounter

/**
 * The user's notifications: read page by page and marked as read.
 */
internal interface NotificationsRepository {
    suspend fun readNotifications(postId: String, readNotification: ReadNotificationRequest): List<Notification>

    suspend fun markNotificationAsRead(postId: String, request: MarkAsReadNotoficationRequest)

    fun observeNotificationCounter(): LiveData<NotificationCounter>
}
