/*
 * Gson maps a JSON reply here; only codeA is nullable, so it may be missing.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

data class StartSSOResponse(
    @SerializedName("auto_complete") val autoComplete: Boolean,
    @SerializedName("code_a") val codeA: String?,
    @SerializedName("success") val success: Boolean
)
