package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.repository.AdsRepository

/**
 * Records that this conversation already showed its interstitial ad.
 */
internal class MarkAsShownInterstitialForConversation @Inject constructor(
    private val adsRepository: AdsRepository
) {
    /**
     * Suspending: it returns only after the repository call completes, so it must run inside a
     * coroutine.
     */
    suspend fun execute(postId: String) {
        adsRepository.saveConversationForShownInterstitial(postId)
    }
}
