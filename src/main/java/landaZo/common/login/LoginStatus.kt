package landaZo.common.login

/**
 * Login state of the current user; PENDING_LOGIN while an SSO flow is under way.
 */
enum class LoginStatus {
    LOGOUT,
    PENDING_LOGIN,
    /**
     * Spelled LOGGEDIN as one word; name-based matching must use this.
     */
    LOGGEDIN
}
