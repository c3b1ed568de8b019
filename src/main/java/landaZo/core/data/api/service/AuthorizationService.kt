package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.StartSSORemote

/**
 * Retrofit endpoints for the spot config and the user's session; every call carries the post id
 * in the "x-post-id" header and returns a Deferred the caller must await. The user's token travels
 * in the "authorization" header that HeaderInterceptor adds and stores.
 */
internal interface AuthorizationService {

    /**
     * The spot id goes in the path. Because the result is wrapped in Response, a non-2xx status
     * completes normally and must be checked.
     */
    @GET("config/{spot_id}")
    fun getConfig(
            @Path("spot_id") spotId: String,
            @Header("x-post-id") postId: String
    ): Deferred<Response<ConfigRemote>>

    /**
     * getUser, refresh and logout are unwrapped, so a non-2xx status fails their Deferred with
     * HttpException.
     */
    @GET("user/data")
    fun getUser(
            @Header("x-post-id") postId: String
    ): Deferred<UserRemote>

    @POST("user/refresh")
    fun refreshUserToken(
            @Header("x-post-id") postId: String
    ): Deferred<UserRemote>

    @POST("user/logout")
    fun logout(
            @Header("x-post-id") postId: String
    ): Deferred<Unit>

    /**
     * The first half of SSO: it yields code_a, which the host's backend turns into the code_b that
     * completeSSO takes.
     */
    @POST("user/sso/start")
    fun startSSO(
            @Header("x-post-id") postId: String,
            @Body startSSORequest: StartSSORequest
    ): Deferred<StartSSORemote>

    /**
     * Must follow startSSO and use the code_b that came from that start's code_a.
     */
    @POST("user/sso/complete")
    fun completeSSO(
            @Header("x-post-id") postId: String,
            @Body completeSSORequest: CompleteSSORequest
    ): Deferred<CompleteSSORemote>
}
