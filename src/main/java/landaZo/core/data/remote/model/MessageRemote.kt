package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The comment a notification is about.
 */
data class MessageRemote(
    @SerializedName("id") val id: String
)
