/*
 * Gson request body that pairs a message id with an operation string, which is serialized under
 * its own property name.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class RankCommentRequest(
    @SerializedName("message_id") val messageId: String,
    val operation: String
)
