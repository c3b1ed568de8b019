package landaZo.core.domain.exceptions

import java.io.IOException

/**
 * The SDK is disabled for this spot. An IOException, so OkHttp hands it to the caller when an
 * interceptor throws it.
 */
class SdkDisabledException : IOException("SDK is disabled")
