/*
 * Fetches a Config for a spot and post from AuthorizationService and wraps it in a
 * LandaZoResponse, retrying when an attempt yields an Error. getConfig chooses between one attempt
 * and a retry loop by SDK level, and each attempt goes through callGetConfig. callGetConfig maps a
 * successful HTTP response through ConfigMapper and turns a non-successful one into an Error
 * holding SPServerErrorException. Any exception thrown during an attempt is passed to
 * debugHandlingException, and that call's result is returned.
 */
package landaZo.core.data.remote.datasource

import android.os.Build

import javax.inject.Inject

import kotlinx.coroutines.delay

import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper.ConfigMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.config.ConfigDataSourceContract
import landaZo.core.domain.model.config.Config

internal class ConfigRemoteDataSourceImpl @Inject constructor(
    private val authorizationService: AuthorizationService
) : ConfigDataSourceContract.Remote {

    override suspend fun getConfig(
        spotId: String,
        postId: String
    ): LandaZoResponse<Config> {
        // Below API 26 only one attempt is made, while from API 26 on there can be up to
        // MAX_RETRIES + 1 = 3 attempts.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callGetConfig(spotId, postId)
        } else {
            // Retry failed calls with a growing, capped delay before the last attempt
            var currentRetryDelay = INITIAL_RETRY_DELAY
            repeat(MAX_RETRIES) {
                val response = callGetConfig(spotId, postId)
                // Any non-Error result leaves the loop at once through the labelled return from
                // getConfig.
                if (response !is LandaZoResponse.Error) {
                    return@getConfig response
                } else {
                    // With the constants below, the first failure waits 1000 ms and the delay
                    // becomes 2000. The second failure waits 2000 ms, and the next value of 4000
                    // is capped to 2000 but is never used.
                    delay(currentRetryDelay)
                    currentRetryDelay = (currentRetryDelay * RETRY_DELAY_FACTOR).toLong()
                        .coerceAtMost(MAX_RETRY_DELAY)
                }
            }

            // Reached only after two Error results, and this attempt's result is returned as it
            // is, with no further delay.
            callGetConfig(spotId, postId)
        }
    }

    private suspend fun callGetConfig(spotId: String, postId: String): LandaZoResponse<Config> {
        return try {
            val response = authorizationService.getConfig(spotId, postId).await()
            // isSuccessful holds for 2xx status codes only.
            if (response.isSuccessful) {
                LandaZoResponse.Success(
                    ConfigMapper.toDomain(response.body()!!)
                )
            } else {
                // A non-2xx reply keeps its status code, message and error body inside the
                // exception.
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

    companion object {
        private const val INITIAL_RETRY_DELAY = 1000L
        private const val MAX_RETRY_DELAY = 2000L
        private const val MAX_RETRIES = 2
        private const val RETRY_DELAY_FACTOR = 2.0
    }
}
