/*
 * Holds the parsed reply to an SSO start: the auto-complete and success flags, an optional code
 * and an optional user.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.UserRemote

internal data class StartSSORemote(
    @SerializedName("auto_complete")
    val autoComplete: Boolean,
    @SerializedName("code_a")
    val codeA: String?,
    val success: Boolean,
    val user: UserRemote? = null
)
