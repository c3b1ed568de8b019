/*
 * Holds the realtime start timeout in milliseconds, read by Gson from config JSON.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

internal data class RealtimeRemote(
    @SerializedName("start_timeout_milliseconds") val startTimeoutMilliseconds: Int
)
