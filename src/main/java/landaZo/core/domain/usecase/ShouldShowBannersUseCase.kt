package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Banner ads show only when the loaded config's mobile-sdk section enables the pre-conversation
 * banner.
 */
internal class ShouldShowBannersUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase
) {
    /**
     * Evaluated on every call, so it follows whichever config is loaded; an absent section or flag
     * means no banner.
     */
    fun execute(): Boolean =
        when (val response = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> response.data.mobileSdk?.isPreConversationBannerEnabled ?: false
            is LandaZoResponse.Error -> false
        }
}
