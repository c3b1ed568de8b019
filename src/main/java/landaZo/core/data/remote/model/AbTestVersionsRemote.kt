package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.AbTestVersionData

/**
 * Gson model of the AB test versions in the config; each entry names a test and its version.
 */
data class AbTestVersionsRemote(
    @SerializedName("tests") val abTestVersionsData: List<AbTestVersionData>?
)
