/*
 * Pairs the notifications list with the cursor object read from the same JSON object.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationsRemote(
    @SerializedName("notifications")
    val notifications: List<NotificationRemote>,
    @SerializedName("cursor")
    val cursor: CursorRemote
)
