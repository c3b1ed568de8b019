package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one page of a user's posts. Nested property names are the JSON keys themselves.
 */
internal data class PostsRemote(
    @SerializedName("items") val items: List<Items>,
    @SerializedName("users") val users: Map<String, UserRemote>,
    @SerializedName("cursor") val cursor: CursorRemote
) {
    data class Items(val data: Data)

    data class Data(
        val messages: List<Message>,
        val conversation: Conversation
    )

    data class Message(
        val type: String?,
        val time: Double,
        val content: List<ContentRemote>,
        val reply_to: String?
    )

    data class Conversation(
        val description: String?,
        val thumbnail_url: String?
    )
}
