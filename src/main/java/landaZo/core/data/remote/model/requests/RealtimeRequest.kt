/*
 * Builds a realtime request body: a timestamp in seconds plus a data object whose keys are
 * slash-separated topic names, each holding a one-element list for the same conversation. Gson
 * maps the properties through their SerializedName annotations, and every value is computed once
 * in the constructor.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

class RealtimeRequest(
    conversationId: String,
    messageIds: List<String>? = null,
    time: Long = System.currentTimeMillis() / 1000
) {

    /**
     * Defaults to whole seconds; integer division drops the remainder, so 1234567 ms becomes 1234.
     */
    @SerializedName("timestamp")
    val timestamp: Long = time

    @SerializedName("data")
    val data: RealtimeDataRequest = RealtimeDataRequest(conversationId, messageIds)

    data class ConversationData(
        @SerializedName("conversation_id")
        val conversationId: String,
        @SerializedName("message_ids")
        val messageIds: List<String>? = null
    )

    class RealtimeDataRequest(
        conversationId: String,
        messageIds: List<String>? = null
    ) {
        @SerializedName("conversation/count-messages")
        val messagesCount = listOf(ConversationData(conversationId))

        // Only this entry and the deleted-messages and typing-users entries carry message ids; a
        // null list becomes an empty list here, while the other entries leave ids null.
        @SerializedName("conversation/typing-v2-count")
        val typingCount = listOf(
            ConversationData(
                conversationId,
                messageIds ?: emptyList()
            )
        )

        @SerializedName("online/users")
        val onlineUsers = listOf(ConversationData(conversationId))

        @SerializedName("conversation/new-messages")
        val newMessages = listOf(ConversationData(conversationId))

        @SerializedName("conversation/updated-messages")
        val updatedMessages = listOf(ConversationData(conversationId))

        @SerializedName("conversation/deleted-messages")
        val deletedMessages = listOf(
            ConversationData(
                conversationId,
                messageIds ?: emptyList()
            )
        )

        @SerializedName("conversation/typing-v2-users")
        val typingUsers = listOf(
            ConversationData(
                conversationId,
                messageIds ?: emptyList()
            )
        )
    }
}
