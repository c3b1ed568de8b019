/*
 * Gson request body that carries one required string under the code_b key.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class CompleteSSORequest(
    @SerializedName("code_b") val codeB: String
)
