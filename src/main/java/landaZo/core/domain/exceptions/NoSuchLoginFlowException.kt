package landaZo.core.domain.exceptions

/**
 * No login flow is set up to start.
 */
class NoSuchLoginFlowException : Exception("No login flow")
