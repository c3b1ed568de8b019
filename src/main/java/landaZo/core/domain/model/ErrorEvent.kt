package landaZo.core.domain.model

import landaZo.core.domain.appenum.analytics.ExceptionSource

/**
 * Either payload, or both, may be null.
 */
data class ErrorEvent(
    val sdkVersion: String,
    val source: ExceptionSource,
    val userId: String,
    val loggedIn: Boolean,
    val httpExceptionPayload: HttpExceptionPayload?,
    val nativeExceptionPayload: NativeExceptionPayload?
)
