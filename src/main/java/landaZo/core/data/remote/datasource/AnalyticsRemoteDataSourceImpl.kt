/*
 * Sends analytics and error events for a post through AnalyticsService. The normal event path
 * wraps any exception from the call in LandaZoResponse.Error, and the error-event path returns
 * nothing.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import landaZo.common.model.Event
import landaZo.core.data.api.service.AnalyticsService
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource
import landaZo.core.domain.model.ErrorEvent

internal class AnalyticsRemoteDataSourceImpl @Inject constructor(
    private val analyticsService: AnalyticsService
) : AnalyticsRemoteDataSource {

    override suspend fun sendAnalyticsEvent(postId: String, eventRequest: Event): LandaZoResponse<Unit> {
        try {
            // The response is awaited only for completion; its content is discarded.
            analyticsService.sendEventAsync(postId, eventRequest).await()
        } catch (e: Exception) {
            return LandaZoResponse.Error(e)
        }

        return try {
            LandaZoResponse.Success(Unit)
        } catch (e: Exception) {
            LandaZoResponse.Error(e)
        }
    }

    override suspend fun sendAnalyticsErrorEvent(postId: String, eventRequest: ErrorEvent) {
        // There is no try here, so any exception from the call or from await propagates to the
        // caller.
        analyticsService.sendErrorEventAsync(postId, eventRequest).await()
    }
}
