package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.LandaZoSdkManager

/**
 * Passes each analytics event on to the host app's AnalyticsEventDelegate.
 */
class TrackEventDelegateUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * Adds no logic of its own: the manager's trackEvent decides what reaches the host app.
     */
    fun trackEvent(type: AnalyticsEventType, event: Event) {
        sdkManager.trackEvent(type, event)
    }
}
