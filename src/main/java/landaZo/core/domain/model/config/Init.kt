package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.LandaZoConnect

/**
 * Gson fills these fields reflectively, so a missing key leaves a non-null String or List field
 * null despite its declared type. Keys with dots, such as policy.force_register, match literal
 * flat JSON keys, not nested objects. Each connect_networks entry goes through
 * LandaZoConnectDeserializer only when parsed through Config.fromJson.
 */
data class Init(
    @SerializedName("brand_color") val brandColor: String,
    @SerializedName("id") val id: String,
    @SerializedName("main_language") val mainLanguage: String,
    @SerializedName("monetized") val monetized: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("policy.force_register") val policyForceRegister: Boolean,
    @SerializedName("policy.allow_guests_to_like") val policyAllowGuestsToLike: Boolean,
    @SerializedName("sort_by") val sortBy: String,
    @SerializedName("website_url") val websiteUrl: String,
    @SerializedName("connect_networks") val connectNetworks: List<LandaZoConnect>,
    @SerializedName("sso_enabled") val ssoEnabled: Boolean,
    @SerializedName("giphy_level") val giphyLevel: String
)
