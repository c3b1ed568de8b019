package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import landaZo.common.model.Event
import landaZo.core.domain.model.ErrorEvent

/**
 * Retrofit endpoints for analytics and error events; every call carries the post id in the
 * "x-post-id" header and returns a Deferred the caller must await.
 */
internal interface AnalyticsService {

    /**
     * A Unit body discards the response, but a non-2xx status still fails the Deferred.
     */
    @POST("analytics/event")
    fun sendEventAsync(
            @Header("x-post-id") postId: String,
            @Body event: Event
    ): Deferred<Unit>

    @POST("analytics/error")
    fun sendErrorEventAsync(
            @Header("x-post-id") postId: String,
            @Body errorEvent: ErrorEvent
    ): Deferred<Unit>
}
