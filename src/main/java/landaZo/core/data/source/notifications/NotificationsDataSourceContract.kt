/*
 * Groups the remote and local notification sources as nested interfaces.
 */
package landaZo.core.data.source.notifications

import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.domain.model.Notification

/**
 * The user's notifications, read from the server page by page.
 */
internal interface NotificationsDataSourceContract {
    interface Remote {
        /**
         * Returns a plain list, not a LandaZoResponse, and Remote does not extend
         * LandaZoBaseDataSource.
         */
        suspend fun readNotifications(postId: String, notificationRequest: ReadNotificationRequest): List<Notification>
        suspend fun markNotificationAsRead(postId: String, request: MarkAsReadNotoficationRequest)
    }

    /**
     * Local declares no members and serves only as a type.
     */
    interface Local
}
