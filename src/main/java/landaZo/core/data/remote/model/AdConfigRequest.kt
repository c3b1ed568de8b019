package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Day of the week ("monday") and hour of the day (0 to 23) the ads config is asked for.
 */
internal data class AdConfigRequest(
    @SerializedName("day") val day: String,
    @SerializedName("hour") val hour: Int
)
