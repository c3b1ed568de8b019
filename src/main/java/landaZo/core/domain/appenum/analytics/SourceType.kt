package landaZo.core.domain.appenum.analytics

/**
 * Screen an analytics event comes from; source is the reported name.
 */
enum class SourceType(val source: String) {
    LAUNCHER("launcher"),
    CONVERSATION("conversation"),
    /**
     * Reported hyphenated, as main-page and login-page, unlike the constant names.
     */
    MAIN_PAGE("main-page"),
    LOGIN_PAGE("login-page")
}
