/*
 * Holds one conversation page parsed from JSON: top-level comments with their nested replies, a
 * users map, the paging fields offset and hasNext, and conversation settings such as maxDepth and
 * readOnly.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class ConversationRemote(
    @SerializedName("comments") val comments: List<CommentRemote>,
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("max_depth") val maxDepth: Int,
    @SerializedName("messages_count") val messagesCount: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("sort_by") val sortBy: String,
    @SerializedName("users") val users: Map<String, UserRemote>,
    @SerializedName("community_question") val communityQuestion: String,
    @SerializedName("read_only") val readOnly: Boolean
)
