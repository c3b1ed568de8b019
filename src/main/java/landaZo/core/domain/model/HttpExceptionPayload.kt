/*
 * Stores an HTTP call's URL and its request and response bodies as strings.
 */
package landaZo.core.domain.model

data class HttpExceptionPayload(
    val url: String,
    val requestBody: String,
    val responseBody: String
)
