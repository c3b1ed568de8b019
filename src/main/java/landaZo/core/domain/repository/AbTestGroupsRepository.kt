/*
 * Lookups are keyed by post id and carry the config's set of test versions, while the save, update
 * and clear members write the local copy. getRelevantAbTestData reduces the groups to one
 * AdProviderType, given whether web ads are enabled. getRelevantAdsWebViewData answers with a
 * nullable string.
 */
package landaZo.core.domain.repository

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

/**
 * AB test groups per post, fetched again when the config's test versions change, and kept locally.
 */
internal interface AbTestGroupsRepository {
    suspend fun getAbTestGroups(postId: String, configAbTestVersions: Set<AbTestVersionData>): LandaZoResponse<List<AbTestData>>

    suspend fun getRelevantAbTestData(postId: String, isWebAdsEnabled: Boolean, configAbTestVersions: Set<AbTestVersionData>): AdProviderType

    suspend fun getRelevantAdsWebViewData(postId: String, configAbTestVersions: Set<AbTestVersionData>): String?

    suspend fun saveAbTestGroups(listAbTestGroups: List<AbTestData>)

    suspend fun updateAbTestGroup(testGroup: AbTestData)

    suspend fun saveAbTestVersions(testVersions: Set<AbTestVersionData>)

    fun clearTestGroups()
}
