/*
 * Gson model for one typing entry: the typing users, their count and an optional key.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeTypingUserRemote(
    @SerializedName("users") val users: List<RealtimeUserRemote>?,
    @SerializedName("count") val count: Int,
    @SerializedName("key") val key: String?
)
