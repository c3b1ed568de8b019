package landaZo.common.analytics

import landaZo.common.model.Event

/**
 * Receives every analytics event the SDK tracks.
 */
interface AnalyticsEventDelegate {
    /**
     * type classifies the event; event carries its fields to send.
     */
    fun trackEvent(type: AnalyticsEventType, event: Event)
}
