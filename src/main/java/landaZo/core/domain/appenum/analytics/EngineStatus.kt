package landaZo.core.domain.appenum.analytics

/**
 * States of the ad engine reported in engine status events; value is the reported name.
 */
enum class EngineStatus(val value: String) {
    /**
     * The values are hyphenated lower-case names as sent, unlike the constant names.
     */
    WILL_INITIALIZE("will-initialize"),
    INITIALIZE("initialize"),
    INITIALIZE_ERROR("initialize-error"),
    MONETIZATION_LOAD("monetization-load"),
    MONETIZATION_VIEW("monetization-view")
}
