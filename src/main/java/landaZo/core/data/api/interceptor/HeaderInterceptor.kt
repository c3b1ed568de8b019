/*
 * Adds client identification and session headers to every outgoing request and saves any
 * authorization or x-openweb-token headers the server sends back. Values come from
 * SharedPreferencesProvider and ResourceProvider; because headers are set before proceeding, a
 * token saved from one response is first sent on the next request.
 */
package landaZo.core.data.api.interceptor

import android.os.Build
import java.util.Locale
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.utils.ResourceProvider

internal open class HeaderInterceptor @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val resourceProvider: ResourceProvider
) : Interceptor {

    @Suppress("LongMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addHeader appends, so a header already on the original request is kept alongside these.
        val requestBuilder = originalRequest.newBuilder()
        // Combines the SDK level, default locale language and device model.
        requestBuilder.addHeader("User-Agent", "LandaZo/1.8.0  (Linux; U;" +
            " Android ${Build.VERSION.SDK_INT}; ${Locale.getDefault().language}; ${Build.MODEL}" +
            " Build/1.8.0)")
        requestBuilder.addHeader("x-moblie-gw-version", "v1.0.0")
        val platformName = if (resourceProvider.isTablet()) {
            PLATFORM_NAME_TABLET
        } else PLATFORM_NAME_PHONE
        requestBuilder.addHeader("x-platform", platformName)
        requestBuilder.addHeader("x-platform-version", "${Build.VERSION.SDK_INT}")
        requestBuilder.addHeader("x-spot-id", sharedPreferencesProvider.getSpotId())
        requestBuilder.addHeader("x-app-version", resourceProvider.getPublisherVersion())
        requestBuilder.addHeader("x-app-scheme", resourceProvider.getAppScheme())
        requestBuilder.addHeader("x-sdk-version", "1.8.0")
        requestBuilder.addHeader("authorization", sharedPreferencesProvider.getAuthToken())
        // Sent only when a token has been stored; a null result adds no header.
        sharedPreferencesProvider.getOpenwebToken()?.let {
            requestBuilder.addHeader("x-openweb-token", it)
        }
        requestBuilder.addHeader("x-guid", sharedPreferencesProvider.getGuid())

        // An empty page view id is skipped rather than sent as an empty header.
        sharedPreferencesProvider.getPageViewId().takeIf { it != "" }?.let {
            requestBuilder.addHeader("x-landazo-page-view-id", it)
        }
        val response = chain.proceed(requestBuilder.build())
        // Server-issued tokens replace the stored ones whenever the header is present.
        response.header("authorization")?.let { sharedPreferencesProvider.saveAuthToken(it) }
        response.header("x-openweb-token")?.let { sharedPreferencesProvider.saveOpenwebToken(it) }
        return response
    }

    @Suppress("MagicNumber")
    companion object {
        private const val PLATFORM_NAME_TABLET = "android_tablet"
        private const val PLATFORM_NAME_PHONE = "android_phone"
        private const val PLATFORM_NAME = "Android"
    }
}
