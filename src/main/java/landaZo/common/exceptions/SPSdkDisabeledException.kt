package landaZo.common.exceptions

import landaZo.common.SpotException

/**
 * Given instead of a result when the SDK is disabled for the spot.
 */
class SPSdkDisabeledException : SpotException() {
    /**
     * The message is fixed; no cause or spot detail is attached.
     */
    override val message: String = "SDK is disabled"
}
