/*
 * Blocks every request while the SDK is unavailable by throwing SdkDisabledException before the
 * call proceeds, so no network traffic happens.
 */
package landaZo.core.data.api.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.usecase.SdkAvailabilityUseCase

internal class LimitInterceptor @Inject constructor(private val sdkAvailabilityUseCase: SdkAvailabilityUseCase) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!sdkAvailabilityUseCase.isSdkAvailable()) {
            throw SdkDisabledException()
        }
        // The request is passed on unchanged.
        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
