package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.gif.SpotGiphyProvider
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Returns the [SpotGiphyProvider] of [LandaZoSdkManager] when GIF posting is enabled
 * by the loaded config.
 *
 * Returns `null` when:
 * - the config can't be read
 * - the mobile SDK config disables GIF posting
 * - the config has no init section or its giphy level is "none"
 */
internal class GetGiphyProviderUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    private val sdkManager: LandaZoSdkManager
) {
    fun execute(): SpotGiphyProvider? {
        // Reads the config already loaded; nothing is fetched here, and any error just means no
        // GIF provider.
        return when (val response = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> {
                val config = response.data
                // A missing mobileSdk section or flag counts as enabled; only an explicit false
                // disables GIFs. A missing init section disables them.
                val isGifEnabled = config.mobileSdk?.isPostGifEnabled != false &&
                    config.init != null && config.init?.giphyLevel != "none"
                if (isGifEnabled) sdkManager.getGiphyProvider() else null
            }
            is LandaZoResponse.Error -> null
        }
    }
}
