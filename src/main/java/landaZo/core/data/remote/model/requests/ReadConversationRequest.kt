/*
 * Gson paging body for reading a conversation, where every field has a default, so an empty
 * constructor asks for offset 0, count 16, sort best and depth 2.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ReadConversationRequest(
    val offset: Int = 0,
    val count: Int = 16,
    @SerializedName("sort_by") val sortBy: String = "best",
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("extract_data") val extractData: Boolean = false,
    val depth: Int = 2
)
