package landaZo.common

/**
 * Where the SSO login flow is started from.
 */
enum class SpotSSOStartLoginFlowMode {
    /**
     * The only value; there is a single starting point.
     */
    DEFAULT
}
