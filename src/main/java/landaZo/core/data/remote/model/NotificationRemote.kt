/*
 * Describes one notification as read from JSON. Gson's SerializedName binds each property to its
 * snake_case key, and the notification carries a nested message plus a list of related users.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationRemote(
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("post_title")
    val postTitle: String,
    @SerializedName("origin_url")
    val originUrl: String,
    @SerializedName("spot_name")
    val spotName: String,
    @SerializedName("message")
    val message: MessageRemote,
    @SerializedName("users")
    val users: List<NotificationUserRemote>,
    @SerializedName("updated_at")
    val updatedAt: Long
)
