/*
 * Wraps the guidelines title markup read from the JSON key value.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommunityGuidelinesTitleRemote(
    @SerializedName("value") val html: String
)
