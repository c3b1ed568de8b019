/*
 * Holds the mobile SDK configuration read from remote JSON. Each @SerializedName annotation maps a
 * snake_case key onto a Kotlin property. The properties cover feature switches, a config
 * validation period in seconds, site, privacy, terms and store URLs, optional ads web view
 * settings and a required nested Pubmatic block.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

/**
 * Internal, so only its own module can use it. Several parameters have no default, so Kotlin
 * generates no no-argument constructor. Gson then builds the instance without calling the
 * constructor, so a key missing from the JSON leaves its field at false, null or zero instead of
 * the declared default.
 */
internal data class MobileSdkRemote(
  @SerializedName("enabled")
  val isEnabled: Boolean,
  @SerializedName("locale")
  val locale: String? = null,
  @SerializedName("realtime_enabled")
  val isRealTimeEnabled: Boolean = false,
  @SerializedName("blitz_enabled")
  val isBlitzEnabled: Boolean = false,
  @SerializedName("typing_enabled")
  val isTypingEnabled: Boolean = false,
  @SerializedName("login_ui_enabled")
  val isLoginUIEnabled: Boolean = false,
  @SerializedName("profile_enabled")
  val isProfileEnabled: Boolean = false,
  @SerializedName("disable_interstitial_on_login")
  val disableInterstitialOnLogin: Boolean = false,
  @SerializedName("notifications_enabled")
  val isNotificationEnabled: Boolean = false,
  @SerializedName("config_validation_time_seconds")
  val configValidationTimeSeconds: Long,
  @SerializedName("openweb_website_url")
  val openWebWebsiteUrl: String,
  @SerializedName("openweb_privacy_url")
  val openWebPrivacyUrl: String,
  @SerializedName("openweb_terms_url")
  val openWebTermsUrl: String,
  @SerializedName("ads_web_view_config_v2")
  val adsWebViewConfig: AdsWebViewConfigRemote? = null,
  @SerializedName("interstitial_enabled")
  val isInterstitialEnabled: Boolean = false,
  @SerializedName("social_connect_enabled")
  val isSocialLoginEnabled: Boolean = false,
  @SerializedName("pre_conversation_banner_enabled")
  val isPreConversationBannerEnabled: Boolean = false,
  @SerializedName("play_store_url")
  val appPlayStoreUrl: String = "",
  @SerializedName("pubmatic_config")
  val pubmaticConfig: PubmaticConfigRemote,
  @SerializedName("web_ads_enabled")
  val isWebAdsEnabled: Boolean = false,
  @SerializedName("disable_ads_for_subscribers")
  val disableAdsForSubscribers: Boolean = false,
)
