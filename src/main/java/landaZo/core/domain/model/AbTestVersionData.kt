/*
 * Gson fills these two nullable strings from a test entry's short_name and version JSON fields.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class AbTestVersionData(
    @SerializedName("short_name") val testName: String?,
    @SerializedName("version") val version: String?
)
