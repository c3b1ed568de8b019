/*
 * Builds ErrorEvent records for analytics from plain error text, from throwables and from Retrofit
 * HTTP failures, and turns ad error codes into text. Each builder sets the same platform tag, a
 * source, the user id from GetUserIdUseCase and the registration state from UserRepository. It
 * fills exactly one of the two payloads and leaves the other null.
 */
package landaZo.core.data.utils

import javax.inject.Inject

import okhttp3.RequestBody

import okio.Buffer

import retrofit2.HttpException

import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.analytics.ExceptionSource
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.model.HttpExceptionPayload
import landaZo.core.domain.model.NativeExceptionPayload
import landaZo.core.domain.repository.UserRepository
import landaZo.core.domain.usecase.GetUserIdUseCase

internal class ErrorEventCreator @Inject constructor(
    private val pref: SharedPreferencesProvider,
    private val userRepository: UserRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {

    suspend fun createNativeError(error: String): ErrorEvent {

        return ErrorEvent(
            sdkVersion = "Android",
            source = ExceptionSource.NATIVE,
            userId = getUserIdUseCase.execute(),
            loggedIn = userRepository.isUserRegistered(),
            httpExceptionPayload = null,
            nativeExceptionPayload = NativeExceptionPayload(error)
        )
    }

    suspend fun createNetworkError(httpException: HttpException): ErrorEvent {
        // If the response or its request is missing, the safe-call chain yields null, and
        // toString() turns that into the text "null" rather than an empty string.
        val url = httpException.response()?.raw()?.request?.url.toString()
        val requestBody = parseRequestBody(httpException.response()?.raw()?.request?.body)
        // OkHttp's string() reads the whole error body and uses it up, so a later read elsewhere
        // finds nothing; a missing body becomes an empty string.
        val responseBody: String =
            httpException.response()?.errorBody()?.string() ?: ""

        return ErrorEvent(
            sdkVersion = "Android",
            source = ExceptionSource.HTTP,
            userId = getUserIdUseCase.execute(),
            loggedIn = userRepository.isUserRegistered(),
            httpExceptionPayload = HttpExceptionPayload(
                url = url,
                requestBody = requestBody,
                responseBody = responseBody
            ),
            nativeExceptionPayload = null
        )
    }

    /**
     * The type field holds Throwable.toString(), which is the class name followed by the message
     * if there is one.
     */
    suspend fun createExceptionError(e: Throwable, error: String): ErrorEvent {

        return ErrorEvent(
            sdkVersion = "Android",
            source = ExceptionSource.NATIVE,
            userId = getUserIdUseCase.execute(),
            loggedIn = userRepository.isUserRegistered(),
            httpExceptionPayload = null,
            nativeExceptionPayload = NativeExceptionPayload(
                type = e.toString(),
                text = error
            )
        )
    }

    /**
     * Writes the request body into an in-memory Okio buffer and decodes it as UTF-8; a null body
     * gives an empty string.
     */
    private fun parseRequestBody(body: RequestBody?): String {
        if (body == null) return ""
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Codes 0 through 3 map to fixed descriptions; any other code, such as -1 or 4, gives "Unknown
     * error".
     */
    fun parseGoogleAdsError(errorCode: Int): String {
        return when (errorCode) {
            ERROR_CODE_INTERNAL_ERROR -> "Something happened internally; for instance, an invalid response was received from the ad server."
            ERROR_CODE_INVALID_REQUEST -> "The ad request was invalid; for instance, the ad unit ID was incorrect."
            ERROR_CODE_NETWORK_ERROR -> "The ad request was unsuccessful due to network connectivity."
            ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due to lack of ad inventory."
            else -> "Unknown error"
        }
    }

    companion object {
        private const val ERROR_CODE_INTERNAL_ERROR = 0
        private const val ERROR_CODE_INVALID_REQUEST = 1
        private const val ERROR_CODE_NETWORK_ERROR = 2
        private const val ERROR_CODE_NO_FILL = 3
    }
}
