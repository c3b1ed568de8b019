package landaZo.core.domain.model

/**
 * Kinds of login networks the config lists; UNKNOWN stands for any name not listed here.
 */
enum class LandaZoConnectType {
    TWITTER,
    GOOGLE,
    FACEBOOK,
    EMAIL,
    GUEST,
    /**
     * Code that matches on this type must handle UNKNOWN as a possible value.
     */
    UNKNOWN
}
