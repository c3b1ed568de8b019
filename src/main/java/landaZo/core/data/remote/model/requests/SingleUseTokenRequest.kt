/*
 * Request body pairing a required access token with a nullable owToken, under snake_case keys.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class SingleUseTokenRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("open_web_token")
    val owToken: String?
)
