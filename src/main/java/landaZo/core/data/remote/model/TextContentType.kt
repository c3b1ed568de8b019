/*
 * Gson model for one text content entry, whose type defaults to "text" when it is constructed in
 * Kotlin.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.requests.ContentType

internal class TextContentType(
    @SerializedName("type")
     override val type: String = "text",
    @SerializedName("text")
    val text: String
) : ContentType
