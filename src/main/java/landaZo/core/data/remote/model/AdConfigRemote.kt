package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the ad config AdService returns; every field is nullable because any key may be
 * missing from the JSON.
 */
data class AdConfigRemote(
    @SerializedName("geo") val geo: String?,
    @SerializedName("monetization_id") val monetizationId: String?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("tags") val tags: List<AdTagRemote>?
)
