/*
 * Request body with a spot id and an optional, null-by-default secret.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class StartSSORequest(
    @SerializedName("spot_id")
    val spotId: String,
    val secret: String? = null
)
