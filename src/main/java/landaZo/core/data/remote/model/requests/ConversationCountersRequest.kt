/*
 * Gson request body whose list of conversation ids is serialized as a JSON array.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ConversationCountersRequest(
    @SerializedName("conversation_ids") val conversationIds: List<String>
)
