/*
 * Gson model wrapping the single "reply_id" string of a JSON object.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class Reply(
        @SerializedName("reply_id") val replyId: String
)
