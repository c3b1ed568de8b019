/*
 * Carries only the success flag that Gson reads from a JSON reply.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

data class SsoWithJwtResponse(
    @SerializedName("success") val success: Boolean
)
