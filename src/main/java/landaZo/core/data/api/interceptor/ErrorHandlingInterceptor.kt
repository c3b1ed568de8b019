/*
 * Wraps each network call to report outcomes to a NetworkErrorHandler: successes are reported and
 * passed through, HTTP error responses are reported as an HttpException and still returned, and
 * thrown exceptions are rethrown after a ping check. When the ping fails, the thrown error becomes
 * a NoInternetConnectionIOException.
 */
package landaZo.core.data.api.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.domain.exceptions.NoInternetConnectionIOException

class ErrorHandlingInterceptor(private val errorHandler: NetworkErrorHandler) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalResponse = chain.proceed(chain.request())

            if (originalResponse.isSuccessful) {
                errorHandler.onNetworkRequestSuccess()
                return originalResponse
            }

            originalResponse.body?.run {
                // A body can be read only once, so it is read into a string and two fresh bodies
                // are built from it: one for the caller, one for the exception.
                val responseContent = byteStream().bufferedReader().use { it.readText() }
                ResponseBody.create(contentType(), responseContent)
                    .let {
                        val response = originalResponse.newBuilder().body(it).build()
                        val httpErrorResponse = retrofit2.Response.error<Nothing>(
                            ResponseBody.create(contentType(), responseContent),
                            response.newBuilder().body(null).build())
                        errorHandler.onHttpErrorReceived(HttpException(httpErrorResponse))
                        // Returns from intercept itself, since let is inline.
                        return response
                    }
            } ?: originalResponse
        } catch (e: Exception) {
            val error = when {
                !isNetworkAvailable() -> NoInternetConnectionIOException()
                else -> e
            }
            // Only IOExceptions are reported; other errors are rethrown unreported.
            if (error is IOException) {
                errorHandler.onNetworkRequestFailed(error)
            }
            throw error
        }
    }

    // Checks connectivity by pinging a public DNS server once (system property landazo.ping.host
    // names another address to ping)
    @Suppress("TooGenericExceptionCaught")
    private fun isNetworkAvailable(): Boolean {
        val runtime = Runtime.getRuntime()
        return try {
            val ipProcess = runtime.exec("/system/bin/ping -c 1 ${System.getProperty("landazo.ping.host") ?: "8.8.8.8"}")
            // Blocks the calling thread until ping exits; exit code 0 means a reply came back.
            val exitValue = ipProcess.waitFor()
            // Closes the process's streams once it has exited.
            ipProcess.destroy()
            (exitValue == 0)
        } catch (e: Exception) {
            // Any failure to run ping counts as no network.
            e.printStackTrace()
            false
        }
    }
}
