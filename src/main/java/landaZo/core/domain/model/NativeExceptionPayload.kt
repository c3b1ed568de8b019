package landaZo.core.domain.model

/**
 * The error text, and optionally the type of the throwable that caused it.
 */
data class NativeExceptionPayload(
    val text: String,
    val type: String? = null
)
