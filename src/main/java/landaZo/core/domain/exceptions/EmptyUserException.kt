package landaZo.core.domain.exceptions

/**
 * A user was expected in a response but none came.
 */
class EmptyUserException : Exception("User is empty")
