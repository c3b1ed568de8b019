/*
 * Request body naming one message within a conversation, under snake_case keys.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class TypingCommentRequest(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("message_id")
    val messageId: String
)
