/*
 * Describes one entry of a comment's content list as parsed from JSON; only type is declared
 * non-null, and every other field may be absent. The JSON key url is exposed as previewUrl.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class ContentRemote(
    @SerializedName("id") val id: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String,
    @SerializedName("url") val previewUrl: String?,
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("originalWidth") val originalWidth: String?,
    @SerializedName("originalUrl") val originalUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
