/*
 * Holds the realtime start timeout, read from JSON by Gson.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

data class RealtimeConfig(
    @SerializedName("start_timeout_milliseconds") val startTimeoutMilliseconds: Int
)
