package landaZo.core.domain.appenum.analytics

/**
 * Where a reported error came from: an HTTP response or the app itself.
 */
enum class ExceptionSource {
    HTTP,
    /**
     * Any error not taken from an HTTP response counts as NATIVE.
     */
    NATIVE
}
