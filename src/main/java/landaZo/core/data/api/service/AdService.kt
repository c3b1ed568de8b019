package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import landaZo.core.data.remote.model.AbTestGroupsRemote
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdConfigRequest

/**
 * Retrofit endpoints for ad config and A/B test groups; every call carries the post id in the
 * "x-post-id" header and returns a Deferred the caller must await.
 */
internal interface AdService {

    /**
     * Wrapped in Response, so a non-2xx status completes normally and the caller must check it.
     */
    @POST("ads/config")
    fun getAdsConfig(
            @Header("x-post-id") postId: String,
            @Body adConfigRequest: AdConfigRequest
    ): Deferred<Response<AdConfigRemote>>

    /**
     * Not wrapped, so a non-2xx status fails the Deferred with HttpException.
     */
    @GET("ads/ab-test/groups")
    fun getAbTestGroups(
            @Header("x-post-id") postId: String
    ): Deferred<AbTestGroupsRemote>
}
