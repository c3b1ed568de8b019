package landaZo.core.domain.appenum

/**
 * Ad formats; value is the name reported in engine status events.
 */
enum class AdType(val value: String) {
    /**
     * The value strings go out in events, so changing one changes reports.
     */
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    VIDEO("video")
}
