package landaZo.core.data.source.ads

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

/**
 * AB test groups fetched per post from the server, and a local copy of them and of the test
 * versions they were fetched for.
 */
internal interface AbTestGroupContract {
    /**
     * Inherits the helper that logs a failure and wraps it as LandaZoResponse.Error.
     */
    interface Remote : LandaZoBaseDataSource {
        suspend fun getAbTestGroupData(postId: String): LandaZoResponse<List<AbTestData>>
    }

    interface Local {
        suspend fun getAbTestGroups(): List<AbTestData>
        suspend fun saveAbTestGroups(abTestGroups: List<AbTestData>)
        suspend fun updateAbTestGroups(abTestData: AbTestData)
        suspend fun getAbTestVersions(): Set<AbTestVersionData>
        suspend fun saveAbTestVersions(newAbTestVersions: Set<AbTestVersionData>)
        /**
         * Not suspending, so it can be called outside a coroutine.
         */
        fun clearTestGroups()
    }
}
