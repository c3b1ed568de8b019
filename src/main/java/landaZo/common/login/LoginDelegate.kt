package landaZo.common.login

import android.content.Context

/**
 * The interface for all login types to LandaZo.
 *
 */
interface LoginDelegate {
    /**
     * Defaults to false, so implementers only have to supply startLoginFlow.
     */
    fun shouldDisplayLoginPromptForGuests(): Boolean {
        return false
    }
    fun startLoginFlow(activityContext: Context)
}
