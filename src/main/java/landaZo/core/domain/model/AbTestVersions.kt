/*
 * Wraps the JSON tests array as a set, so equal test entries collapse into one.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class AbTestVersions(@SerializedName("tests") val abTestVersionsData: Set<AbTestVersionData>)
