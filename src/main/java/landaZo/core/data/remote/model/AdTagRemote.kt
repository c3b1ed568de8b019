/*
 * Holds one ad tag as Gson reads it from JSON, with each key mapped by name; every field is
 * nullable, so any absent key becomes null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AdTagRemote(
    @SerializedName("code") val code: String?,
    @SerializedName("component") val component: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("server") val server: String?,
    @SerializedName("size") val size: AdTagSizeRemote?,
    @SerializedName("type") val type: String?
)
