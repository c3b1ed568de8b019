/*
 * Gson request body that carries a single user id under the user_id key.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ProfileRequest(
    @SerializedName("user_id") val userId: String
)
