/*
 * Response whose rank info Gson reads from either the comment or the reply key, plus a
 * conversation id and an operation.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.RankInfo

data class RankCommentResponse(
    @SerializedName("comment", alternate = ["reply"])
    val rankInfo: RankInfo,
    @SerializedName("conversation_id")
    val conversationId: String,
    val operation: String
)
