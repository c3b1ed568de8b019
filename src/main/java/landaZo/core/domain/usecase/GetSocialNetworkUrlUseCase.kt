package landaZo.core.domain.usecase

import android.net.Uri
import javax.inject.Inject
import landaZo.core.Constants
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.SocialConnect
import landaZo.core.utils.ResourceProvider

/**
 * The page that logs this device in through a social network and then sends the browser back to
 * the host app by its deep link. The gateway is the one the network layer uses (system property
 * `landazo.base.url`, else [Constants.BASE_URL]).
 */
internal class GetSocialNetworkUrlUseCase @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val resourceProvider: ResourceProvider
) {
    fun getUrl(network: SocialConnect): LandaZoResponse<String> {
        val spotId = sharedPreferencesProvider.spotId
        val guid = sharedPreferencesProvider.guid
        // Without a spot (SDK not initialised) or a device id the page could not log anyone in.
        if (spotId.isEmpty() || guid.isNullOrEmpty()) {
            return LandaZoResponse.Error(IllegalStateException("SDK is not initialized"))
        }
        // Read on every call, so a property set at runtime applies to the next URL.
        val base = System.getProperty(BASE_URL_PROPERTY) ?: Constants.BASE_URL
        val redirect = "${resourceProvider.getAppScheme()}://${resourceProvider.getDeepLinkMetadata()}"
        // appendEncodedPath inserts network.query as is, so it must already be path-safe. The
        // query parameters, including the redirect, are percent-encoded by Uri.Builder.
        val url = Uri.parse(base).buildUpon()
            .appendEncodedPath("social/${network.query}/login")
            .appendQueryParameter("spot_id", spotId)
            .appendQueryParameter("guid", guid)
            .appendQueryParameter("redirect_uri", redirect)
            .build()
            .toString()
        return LandaZoResponse.Success(url)
    }

    companion object {
        /**
         * Set with System.setProperty before getUrl to use another gateway.
         */
        private const val BASE_URL_PROPERTY = "landazo.base.url"
    }
}
