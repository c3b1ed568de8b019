/*
 * Picks the ad provider type for a post by reading the config already held in memory and passing
 * its web-ads flag and A/B test versions to the A/B test groups repository, which makes the actual
 * choice.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.repository.AbTestGroupsRepository

internal class GetAdProviderTypeUseCase @Inject constructor(
    private val abTestGroupsRepository: AbTestGroupsRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(postId: String): AdProviderType {
        // A config Error, a missing mobileSdk block or a null flag all count as web ads disabled.
        val isWebAds = when (val existConfig = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> existConfig.data.mobileSdk?.isWebAdsEnabled == true
            is LandaZoResponse.Error -> false
        }
        val abTests = getConfigUseCase.getExistingAbTestVersions()
        return abTestGroupsRepository.getRelevantAbTestData(
            postId = postId,
            isWebAdsEnabled = isWebAds,
            configAbTestVersions = abTests
        )
    }
}
