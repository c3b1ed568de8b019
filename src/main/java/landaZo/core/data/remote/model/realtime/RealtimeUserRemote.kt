/*
 * Gson model for one user in realtime lists; every field except registered is nullable, so a
 * missing id, name or image stays null.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeUserRemote(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("registered") val registered: Boolean,
    @SerializedName("image_id") val imageId: String?
)
