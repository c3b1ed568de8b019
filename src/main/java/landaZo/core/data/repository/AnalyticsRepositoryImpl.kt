/*
 * Forwards analytics and error events for a post to the remote data source. sendEvent hands back
 * the remote response unchanged, while sendErrorEvent returns nothing.
 */
package landaZo.core.data.repository

import android.util.Log
import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.repository.AnalyticsRepository

internal class AnalyticsRepositoryImpl @Inject constructor(
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
) : AnalyticsRepository {
    override suspend fun sendEvent(
        postId: String,
        event: Event,
        type: AnalyticsEventType,
    ): LandaZoResponse<Unit> = analyticsRemoteDataSource.sendAnalyticsEvent(postId, event).also {
        // Only successful sends are written to the debug log under the "BI-Events" tag; failures
        // pass back silently.
        if (it is LandaZoResponse.Success) {
            Log.d("BI-Events", event.toString())
        }
    }

    override suspend fun sendErrorEvent(
        postId: String,
        event: ErrorEvent,
    ) {
        // The remote result is dropped, so callers can't tell whether the error event was
        // delivered.
        analyticsRemoteDataSource.sendAnalyticsErrorEvent(postId, event)
    }
}
