/*
 * Gson request body that names a message and its parent comment by their ids.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ActionCommentRequest(
    @SerializedName("message_id") val messageId: String,
    @SerializedName("parent_id") val parentId: String
)
