package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.repository.AbTestGroupsRepository

/**
 * The AB test groups of this user for the post; none when they cannot be read.
 */
internal class GetAbTestGroupUseCase @Inject constructor(
    private val abTestGroupsRepository: AbTestGroupsRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(postId: String): List<AbTestData> {
        // The versions come from the config use case and are sent with the post id.
        val versions = getConfigUseCase.getExistingAbTestVersions()
        // Errors become an empty list, so a caller cannot tell a failed read from a user in no
        // group.
        return when (val response = abTestGroupsRepository.getAbTestGroups(postId, versions)) {
            is LandaZoResponse.Success -> response.data
            is LandaZoResponse.Error -> emptyList()
        }
    }
}
