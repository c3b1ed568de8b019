package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AbTestGroupRepositoryImpl
import landaZo.core.domain.model.config.AdsWebViewData

/**
 * The web-view ad of the AB test group this user is in: group "A" to "D" picks the matching slot
 * of the config's ads web view section. Null when the config, the section or the group is missing.
 */
internal class GetRelevantAdsWebViewData @Inject constructor(
    private val abTestGroupRepository: AbTestGroupRepositoryImpl,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(postId: String): AdsWebViewData? {
        // The config is read before the AB group, so a missing config or ad section returns null
        // without asking for the group.
        val config = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data ?: return null
        val adsWebViewConfig = config.mobileSdk?.adsWebViewConfig ?: return null
        val versions = getConfigUseCase.getExistingAbTestVersions()
        // Letters match exactly, so lower case, an empty value or any other group gives null.
        return when (abTestGroupRepository.getRelevantAdsWebViewData(postId, versions)) {
            "A" -> adsWebViewConfig.adsWebViewA
            "B" -> adsWebViewConfig.adsWebViewB
            "C" -> adsWebViewConfig.adsWebViewC
            "D" -> adsWebViewConfig.adsWebViewD
            else -> null
        }
    }
}
