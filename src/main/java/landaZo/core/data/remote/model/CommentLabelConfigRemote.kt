/*
 * Describes one selectable comment label with its id, text, color and icon; Gson fills each field
 * from the matching JSON key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommentLabelConfigRemote(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String,
    @SerializedName("icon_name") val iconName: String,
    @SerializedName("icon_type") val iconType: String,
)
