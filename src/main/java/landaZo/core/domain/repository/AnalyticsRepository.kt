/*
 * sendEvent reports its outcome as a LandaZoResponse, but sendErrorEvent returns nothing, so
 * callers cannot see whether an error event got through.
 */
package landaZo.core.domain.repository

import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.ErrorEvent

/**
 * Sends analytics and error events.
 */
internal interface AnalyticsRepository {
    suspend fun sendEvent(postId: String, event: Event, type: AnalyticsEventType): LandaZoResponse<Unit>

    suspend fun sendErrorEvent(postId: String, event: ErrorEvent)
}
