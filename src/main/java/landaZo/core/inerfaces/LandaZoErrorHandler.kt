package landaZo.core.inerfaces

/**
 * Receives errors that are caught and worked around, so they can be reported.
 */
interface LandaZoErrorHandler {
    /**
     * Called with the caught error plus a free-form note about where it was handled.
     */
    fun handleError(error: Throwable, freeText: String)
}
