/*
 * Module-internal response model with success and auto_complete flags, a network id, a token and a
 * UserRemote.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.UserRemote

internal data class CompleteSSORemote(
    @SerializedName("auto_complete")
    val autoComplete: Boolean,
    @SerializedName("network_id")
    val networkId: String,
    val success: Boolean,
    val token: String,
    val user: UserRemote
)
