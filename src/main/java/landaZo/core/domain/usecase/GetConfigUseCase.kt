/*
 * Loads the remote config for a spot and post, then runs follow-up requests that depend on it: ad
 * config data when the init is monetized, A/B test groups and, in the get path, the user's login
 * status. initializeConfig is the fresh path; it stores the spot id, clears the ads config and
 * calls fetchConfig before fetchInitializationRequests. getConfig instead goes through the
 * repository's getConfig and then getInitializationRequests. An Error from the config or ad data
 * ends the chain and is returned. getExistConfig and getExistingAbTestVersions only read the
 * config the repository already holds.
 */
package landaZo.core.domain.usecase

import androidx.annotation.VisibleForTesting
import javax.inject.Inject

import landaZo.common.login.LoginStatus
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AbTestGroupsRepository
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.ConfigRepository
import landaZo.core.domain.repository.UserRepository

internal class GetConfigUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val adsRepository: AdsRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val abTestGroupsRepository: AbTestGroupsRepository
) {

    suspend fun initializeConfig(inParams: InParams): LandaZoResponse<Config> {
        saveCurrentSpotId(inParams.spotId)
        // Runs before fetchConfig, so the ad config is cleared even when the fetch then fails.
        clearAdsConfig()
        val response = configRepository.fetchConfig(spotId = inParams.spotId, postId = inParams.postId)
        return fetchInitializationRequests(inParams.postId, response)
    }

    suspend fun getConfig(inParams: InParams): LandaZoResponse<Config> {
        val response = configRepository.getConfig(spotId = inParams.spotId, postId = inParams.postId)
        return getInitializationRequests(inParams.postId, response)
    }

    fun getExistConfig(): LandaZoResponse<Config> = configRepository.getExistConfig()

    /**
     * An Error config and a null abTestVersions block both give an empty set.
     */
    fun getExistingAbTestVersions(): Set<AbTestVersionData> = when (val existConfig = getExistConfig()) {
        is LandaZoResponse.Success -> existConfig.data.abTestVersions?.abTestVersionsData ?: emptySet()
        is LandaZoResponse.Error -> emptySet()
    }

    @VisibleForTesting
    internal suspend fun getInitializationRequests(
        postId: String,
        response: LandaZoResponse<Config>
    ): LandaZoResponse<Config> {
        var result = response
        if (result is LandaZoResponse.Error) return result

        // After the Error check only Success is expected; any other type gives a null config, and
        // then only the user request runs.
        val config = (result as? LandaZoResponse.Success)?.data
        config?.init?.let { init ->
            if (init.monetized) {

                val adsData = adsRepository.getAdConfigData(postId)
                // Returning here skips the A/B groups and the user request, and drops the config
                // data.
                if (adsData is LandaZoResponse.Error) return LandaZoResponse.Error(adsData.error)

                val abTests = config.abTestVersions?.abTestVersionsData ?: emptySet()
                // A/B groups load here only for monetized inits, and the versions are not saved,
                // unlike the fetch path.
                abTestGroupsRepository.getAbTestGroups(postId, abTests)
            }
        }

        when (val userResponse = userRepository.getUser(postId)) {
            is LandaZoResponse.Success -> {
                val newLoginStatus = if (userResponse.data.registered) {
                    LoginStatus.LOGGEDIN
                } else {
                    LoginStatus.LOGOUT
                }
                authorizationRepository.updateLoginStatus(newLoginStatus)
            }
            is LandaZoResponse.Error -> result = LandaZoResponse.Error(userResponse.error)
        }

        return result
    }

    @VisibleForTesting
    internal suspend fun fetchInitializationRequests(
        postId: String,
        response: LandaZoResponse<Config>
    ): LandaZoResponse<Config> {
        if (response is LandaZoResponse.Error) return response
        // Any response type other than Success or Error is returned unchanged.
        if (response !is LandaZoResponse.Success) return response

        response.data.init?.let { init ->
            if (init.monetized) {

                val adsFetchedData = adsRepository.fetchAdConfigData(postId)
                if (adsFetchedData is LandaZoResponse.Error) return LandaZoResponse.Error(adsFetchedData.error)
            }
        }

        val abTests = response.data.abTestVersions?.abTestVersionsData ?: emptySet()
        abTestGroupsRepository.getAbTestGroups(postId, abTests)
        // Runs whether or not the init is monetized; with no versions in the config, an empty set
        // is both queried and saved.
        abTestGroupsRepository.saveAbTestVersions(abTests)

        return response
    }

    private fun saveCurrentSpotId(spotId: String) = sharedPreferencesProvider.saveSpotId(spotId)

    private fun clearAdsConfig() = adsRepository.clearAdConfig()

    class InParams(val spotId: String, val postId: String)
}
