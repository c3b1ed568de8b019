package landaZo.core.domain.model

/**
 * Carries a captured stack trace; errorText is optional and defaults to null.
 */
data class NativeExceptionPayload(
    val stackTrace: String,
    val errorText: String? = null
)
