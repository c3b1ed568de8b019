package landaZo.common

/**
 * Base of the exceptions the SDK hands to the host app.
 */
abstract class SpotException : Exception()
