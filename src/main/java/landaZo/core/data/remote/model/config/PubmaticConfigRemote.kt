/*
 * Carries the Pubmatic publisher, ad unit and integer profile identifiers found under the
 * pubmatic_config key.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class PubmaticConfigRemote(
  @SerializedName("pub_id")
  val pubId: String,
  @SerializedName("ad_unit_id")
  val adUnitId: String,
  @SerializedName("profile_id")
  val profileId: Int
)
