/*
 * Holds the Pubmatic ad identifiers read from the pubmatic_config object.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * All three fields are required and non-null.
 */
data class PubmaticConfig(
    @SerializedName("pub_id") val pubId: String,
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("profile_id") val profileId: Int
)
