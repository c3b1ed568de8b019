/*
 * Gson maps a JSON reply holding a success flag, a token, a network id and an auto-complete flag.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

data class CompleteSSOResponse(
    @SerializedName("auto_complete") val autoComplete: Boolean,
    @SerializedName("network_id") val networkId: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("token") val token: String
)
