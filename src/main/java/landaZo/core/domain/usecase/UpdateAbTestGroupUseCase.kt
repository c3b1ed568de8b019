package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.repository.AbTestGroupsRepository

/**
 * Puts this user into another group of one AB test (from the settings screen).
 */
internal class UpdateAbTestGroupUseCase @Inject constructor(
    private val abTestGroupsRepository: AbTestGroupsRepository
) {
    /**
     * Hands the chosen group to the repository unchanged. This class adds no checks of its own.
     */
    suspend fun execute(testGroup: AbTestData) {
        abTestGroupsRepository.updateAbTestGroup(testGroup)
    }
}
