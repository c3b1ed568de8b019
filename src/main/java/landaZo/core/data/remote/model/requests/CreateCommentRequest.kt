/*
 * Gson request body for a new comment, holding the content items, metadata and optional additional
 * data.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData

/**
 * Both ids default to null and Gson skips null fields by default, so a caller sets only the parent
 * or the conversation it targets.
 */
internal data class CreateCommentRequest(
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("conversation_id")
    val conversationId: String? = null,
    @SerializedName("content") val content: List<ContentType>,
    @SerializedName("metadata") val metadata: MetaData,
    @SerializedName("additional_data") val additionalData: AdditionalCommentData?
)
