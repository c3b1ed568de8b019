package landaZo.core.domain.model

import landaZo.core.domain.appenum.analytics.ExceptionSource

/**
 * Platform defaults to "Android"; either payload, or both, may be null.
 */
data class ErrorEvent(
    val platform: String = "Android",
    val errorSource: ExceptionSource,
    val userId: String,
    val isRegistered: Boolean,
    val httpPayload: HttpExceptionPayload?,
    val nativePayload: NativeExceptionPayload?
)
