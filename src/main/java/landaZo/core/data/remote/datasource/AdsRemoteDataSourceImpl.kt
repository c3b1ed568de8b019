/*
 * Requests the ad configuration for a post, sending the device's current weekday name and hour
 * with the request, and converts the reply into a LandaZoResponse. Transport and parsing
 * exceptions go to debugHandlingException, while an unsuccessful HTTP status becomes an Error
 * carrying the server's code, message and error body.
 */
package landaZo.core.data.remote.datasource

import java.util.Calendar
import javax.inject.Inject
import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.api.service.AdService
import landaZo.core.data.remote.AdRemoteMapper
import landaZo.core.data.remote.model.AdConfigRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.ads.AdsRemoteDataSource
import landaZo.core.domain.model.AdConfig

internal class AdsRemoteDataSourceImpl @Inject constructor(
    private val adService: AdService
) : AdsRemoteDataSource {

    override suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig> {
        val response = try {
            adService.getAdsConfig(postId, AdConfigRequest(getCurrentDay(), getCurrentHour())).await()
        } catch (e: Exception) {
            return debugHandlingException(e)
        }

        return try {
            if (response.isSuccessful) {
                // A null body throws here and is caught below, so it ends up in
                // debugHandlingException rather than reaching the caller as an exception.
                val adConfig = AdRemoteMapper.AdConfigMapper.toDomain(response.body()!!)
                LandaZoResponse.Success(adConfig)
            } else {
                LandaZoResponse.Error(
                    SPServerErrorException(
                        response.code(),
                        response.message(),
                        response.errorBody()
                    )
                )
            }
        } catch (e: Exception) {
            debugHandlingException(e)
        }
    }

    private val dayOfWeeks = listOf(
        "sunday",
        "monday",
        "tuesday",
        "wednesday",
        "thursday",
        "friday",
        "saturday"
    )

    /**
     * Returns the current day of the week.
     *
     * @return String value of the current day.
     */
    private fun getCurrentDay(): String {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes this list; Tuesday gives 3, which is index 2, "tuesday".
        return dayOfWeeks[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * Returns the current hour of the day.
     *
     * @return Int value of the current hour.
     */
    private fun getCurrentHour(): Int {
        // HOUR_OF_DAY is 0 to 23 in the device's default time zone, so 2:30 pm gives 14.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }
}
