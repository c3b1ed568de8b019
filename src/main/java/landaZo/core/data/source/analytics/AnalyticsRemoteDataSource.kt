/*
 * Sends analytics events for a post. Plain events return a LandaZoResponse; error events return no
 * result to the caller.
 */
package landaZo.core.data.source.analytics

import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.ErrorEvent

internal interface AnalyticsRemoteDataSource {
    suspend fun sendAnalyticsEvent(postId: String, eventRequest: Event): LandaZoResponse<Unit>

    /**
     * This method has no response type, so a caller cannot tell from the return value whether the
     * send succeeded.
     */
    suspend fun sendAnalyticsErrorEvent(postId: String, eventRequest: ErrorEvent)
}
