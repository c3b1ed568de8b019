/*
 * Maps one notification user's JSON keys, such as display_name, onto Kotlin properties through
 * Gson annotations.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationUserRemote(
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("avatar")
    val avatar: String
)
