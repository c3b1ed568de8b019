package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.requests.ContentType

/**
 * An uploaded image in a new comment, sent by its image id and size.
 */
internal class ImageContentType(
    @SerializedName("type")
    override val type: String = "image",
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("originalWidth")
    val originalWidth: Int,
    @SerializedName("originalHeight")
    val originalHeight: Int
) : ContentType
