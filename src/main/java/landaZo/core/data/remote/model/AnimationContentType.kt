package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.requests.ContentType

/**
 * A GIF in a new comment, sent by its URLs and size.
 */
internal class AnimationContentType(
    @SerializedName("type")
    override val type: String = "animation",
    @SerializedName("originalUrl")
    val originalUrl: String,
    @SerializedName("previewUrl")
    val previewUrl: String?,
    @SerializedName("originalWidth")
    val originalWidth: Int,
    @SerializedName("originalHeight")
    val originalHeight: Int
) : ContentType
