package landaZo.core.domain.exceptions

/**
 * An SSO flow was started while a user is already logged in.
 */
class UserAlreadyLoggedInException : Exception("User is already logged in")
