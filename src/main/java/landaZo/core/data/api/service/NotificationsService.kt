package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import landaZo.core.data.remote.model.NotificationsRemote
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest

/**
 * Retrofit endpoints for the user's notifications; every call carries the post id in the
 * "x-post-id" header and returns a Deferred the caller must await.
 */
internal interface NotificationsService {

    /**
     * Takes no path, query or body, so what comes back depends only on the request headers.
     */
    @GET("notifications")
    fun getNotifications(
            @Header("x-post-id") postId: String
    ): Deferred<NotificationsRemote>

    /**
     * The notifications to mark go in the body. The reply is empty, so await only to surface a
     * failure.
     */
    @POST("notifications/read")
    fun markNotificationAsRead(
            @Header("x-post-id") postId: String,
            @Body markAsReadNotificationRequest: MarkAsReadNotoficationRequest
    ): Deferred<Unit>
}
