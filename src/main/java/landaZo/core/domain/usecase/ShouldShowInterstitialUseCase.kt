package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.repository.UserRepository

/**
 * Decides whether an interstitial ad may be shown for a conversation, using only the already
 * loaded config.
 */
internal class ShouldShowInterstitialUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    private val userRepository: UserRepository,
    private val adsRepository: AdsRepository
) {
    suspend fun execute(postId: String): Boolean {
        // A failed config lookup means no ad, so errors never surface to the caller.
        return when (val response = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> {
                canShowInterstitialForConversation(postId, response.data)
            }
            is LandaZoResponse.Error -> false
        }
    }

    private suspend fun canShowInterstitialForConversation(
        conversationId: String,
        config: Config
    ): Boolean {
        val mobileSdk = config.mobileSdk

        // Check if interstitial ads are enabled
        if (mobileSdk == null || !mobileSdk.isInterstitialEnabled) {
            return false
        }

        // Check if user is logged in and disableInterstitialOnLogin is true
        if (userRepository.isUserRegistered() && mobileSdk.disableInterstitialOnLogin) {
            return false // Don't show interstitial for logged-in users when this flag is true
        }

        // Check if ad was already shown for this conversation
        if (adsRepository.wasInterstitialShowForConversation(conversationId)) {
            return false
        }

        // Check if monetization is enabled
        if (config.init?.monetized != true) {
            return false
        }

        return true
    }
}
