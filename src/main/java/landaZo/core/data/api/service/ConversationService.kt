/*
 * Declares the conversation calls that Retrofit turns into POST requests: reading a conversation,
 * reading realtime data, the async call and comment counters. Each call sends a JSON body built
 * from its request object. The paths have no leading slash, so they resolve under the configured
 * base URL.
 */
package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.ConversationCountersResponse
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse

/**
 * Retrofit endpoints for reading conversations; every call carries the post id in the "x-post-id"
 * header and returns a Deferred the caller must await.
 */
internal interface ConversationService {

    @POST("conversation/read")
    fun readConversationAsync(
            @Header("x-post-id") postId: String,
            @Body readConversationRequest: ReadConversationRequest
    ): Deferred<ReadConversationResponse>

    @POST("conversation/realtime/read")
    fun readRealtimeDataAsync(
            @Header("x-post-id") postId: String,
            @Body realtimeRequest: RealtimeRequest
    ): Deferred<RealtimeResponse>

    /**
     * Declared as Deferred<Unit>, so no reply model is read. Awaiting it only tells whether the
     * call completed or threw.
     */
    @POST("conversation/async")
    fun async(
            @Header("x-post-id") postId: String,
            @Body asyncRequest: AsyncRequest
    ): Deferred<Unit>

    @POST("conversation/counters")
    fun commentsCountersAsync(
            @Header("x-post-id") postId: String,
            @Body conversationCountersRequest: ConversationCountersRequest
    ): Deferred<ConversationCountersResponse>
}
