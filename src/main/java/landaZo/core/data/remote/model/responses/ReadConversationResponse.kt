/*
 * Holds the Gson-parsed body of a conversation read, mapping JSON keys to fields through
 * SerializedName.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.ConversationRemote
import landaZo.core.data.remote.model.ExtractDataRemote
import landaZo.core.data.remote.model.UserRemote

/**
 * Only the conversation field is non-nullable, so a reply that lacks a user or extract data still
 * maps.
 */
internal data class ReadConversationResponse(
    @SerializedName("conversation")
    val conversation: ConversationRemote,
    @SerializedName("user")
    val user: UserRemote? = null,
    @SerializedName("extract_data")
    val extractData: ExtractDataRemote? = null
)
