package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the article data extracted from the conversation's page.
 */
data class ExtractDataRemote(
    @SerializedName("description") val description: String,
    @SerializedName("height") val height: Int,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int
)
