/*
 * Remote source of a post's ads config. As a LandaZoBaseDataSource, it has a helper that logs a
 * failure and returns it as an error result.
 */
package landaZo.core.data.source.ads

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.AdConfig

internal interface AdsRemoteDataSource : LandaZoBaseDataSource {
    suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig>
}
