package landaZo.core.domain.exceptions

import java.io.IOException

/**
 * A request failed while the device had no network.
 */
class NoInternetConnectionIOException : IOException("No internet connection")
