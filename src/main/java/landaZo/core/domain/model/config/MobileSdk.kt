/*
 * Holds the mobile SDK settings parsed from a JSON config. Each property is bound to a snake_case
 * key through Gson's SerializedName, so Kotlin names can differ from the key names, as
 * isSocialLoginEnabled does from social_connect_enabled. When built through the constructor, most
 * omitted flags default to false, but post_gif_enabled defaults to true. Ad settings sit in two
 * nested objects, the optional AdsWebViewConfig and the required PubmaticConfig.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * isTypingEnabled is the only var, so it alone can change after construction. isEnabled,
 * configValidationTimeSeconds, the three website URLs, isSocialLoginEnabled and pubmaticConfig
 * have no defaults and must be passed.
 */
data class MobileSdk(
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("realtime_enabled") val isRealTimeEnabled: Boolean = false,
    @SerializedName("blitz_enabled") val isBlitzEnabled: Boolean = false,
    @SerializedName("typing_enabled") var isTypingEnabled: Boolean = false,
    @SerializedName("profile_enabled") val isProfileEnabled: Boolean = false,
    @SerializedName("disable_interstitial_on_login") val disableInterstitialOnLogin: Boolean = false,
    @SerializedName("notifications_enabled") val isNotificationEnabled: Boolean = false,
    @SerializedName("config_validation_time_seconds")
    val configValidationTimeSeconds: Long,
    @SerializedName("openweb_website_url") val openWebWebsiteUrl: String,
    @SerializedName("openweb_privacy_url") val openWebPrivacyUrl: String,
    @SerializedName("openweb_terms_url") val openWebTermsUrl: String,
    @SerializedName("ads_web_view_config_v2") val adsWebViewConfig: AdsWebViewConfig? = null,
    @SerializedName("social_connect_enabled") val isSocialLoginEnabled: Boolean,
    @SerializedName("web_ads_enabled") val isWebAdsEnabled: Boolean = false,
    @SerializedName("post_gif_enabled") val isPostGifEnabled: Boolean = true,
    @SerializedName("interstitial_enabled") val isInterstitialEnabled: Boolean = false,
    @SerializedName("pre_conversation_banner_enabled") val isPreConversationBannerEnabled: Boolean = false,
    @SerializedName("play_store_url") val appPlayStoreUrl: String = "",
    @SerializedName("pubmatic_config") val pubmaticConfig: PubmaticConfig,
    @SerializedName("disable_ads_for_subscribers") val disableAdsForSubscribers: Boolean = false,
)
