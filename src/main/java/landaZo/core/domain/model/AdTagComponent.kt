package landaZo.core.domain.model

/**
 * Places an ad can show in; component is the value the ad tags of the ads config carry for it
 * (the interstitial's is "sdk_interstitial").
 */
enum class AdTagComponent(val component: String) {
    /**
     * component is the tag string the ads config carries, not the constant name.
     */
    PRE_CONV_BANNER("sdk_pre_conversation_banner")
}
