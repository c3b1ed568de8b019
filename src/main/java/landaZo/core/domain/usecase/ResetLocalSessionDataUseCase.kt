/*
 * Clears the data the current session keeps on this device: login status, auth token, reported
 * comments, user data and ad config.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.login.LoginStatus
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.UserRepository

internal class ResetLocalSessionDataUseCase @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val adsRepository: AdsRepository
) {
    suspend fun execute() {
        // Steps run one after another in this order, with login status set to LOGOUT first; an
        // exception from any step skips the ones after it.
        authorizationRepository.updateLoginStatus(LoginStatus.LOGOUT)
        sharedPreferencesProvider.removeAuthToken()
        sharedPreferencesProvider.removeReportedComments()
        userRepository.clearUserData()
        adsRepository.clearAdConfig()
    }
}
