/*
 * Maps the JSON single_use_token field to a string, for parsing with Gson.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class SingleUseTokenRemote(
    @SerializedName("single_use_token")
    val singleUseToken: String
)
