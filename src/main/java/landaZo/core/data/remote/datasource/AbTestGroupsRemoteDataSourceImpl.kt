/*
 * Fetches A/B test group data for a post from AdService, maps it to domain objects and returns it
 * as a LandaZoResponse. The network call and the mapping are guarded separately, and a failure in
 * either is handed to debugHandlingException instead of being thrown.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import landaZo.core.data.api.service.AdService
import landaZo.core.data.remote.AdRemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.ads.AbTestGroupContract
import landaZo.core.domain.model.AbTestData

internal class AbTestGroupsRemoteDataSourceImpl @Inject constructor(
    private val adService: AdService
) : AbTestGroupContract.Remote {

    override suspend fun getAbTestGroupData(postId: String): LandaZoResponse<List<AbTestData>> {
        val response = try {
            adService.getAbTestGroups(postId).await()
        } catch (e: Exception) {
            return debugHandlingException(e)
        }

        return try {
            val abTestGroups = AdRemoteMapper.AbDataMapper.toDomain(response)
            LandaZoResponse.Success(abTestGroups)
        } catch (e: Exception) {
            debugHandlingException(e)
        }
    }
}
