/*
 * Wraps ConversationService calls that read a conversation, read realtime data, send an async
 * request and fetch counters for several conversations. Each method awaits its service call and,
 * where there is a result, maps it to a domain model through ConversationMapper or RealtimeMapper.
 * Only conversationCounters catches exceptions, so in the other three methods failures from the
 * service or the mapping reach the caller. The class holds no state apart from the injected
 * service.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.common.model.ConversationCounters
import landaZo.core.data.api.service.ConversationService
import landaZo.core.data.remote.RemoteMapper.ConversationMapper
import landaZo.core.data.remote.RemoteMapper.RealtimeMapper
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.conversation.ConversationRemoteDataSource
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

internal class ConversationRemoteDataSourceImpl @Inject constructor(
    private val conversationService: ConversationService
) : ConversationRemoteDataSource {

    override suspend fun readConversation(
        postId: String,
        readConversationRequest: ReadConversationRequest
    ): Conversation? {
        conversationService.readConversationAsync(
            postId,
            readConversationRequest
        ).await().let { response ->
            return ConversationMapper.toDomain(response)
        }
    }

    override suspend fun readRealtimeData(
        postId: String,
        conversationId: String,
        timestamp: Long,
        myUserId: String
    ): RealtimeData {
        // The timestamp is sent as the request's time, and conversationId and myUserId are passed
        // again to the mapper together with the response.
        conversationService.readRealtimeDataAsync(
            postId, RealtimeRequest(conversationId, time = timestamp)
        ).await().let { response ->
            return RealtimeMapper.toDomain(response, conversationId, myUserId)
        }
    }

    override suspend fun async(
        postId: String,
        asyncRequest: AsyncRequest
    ) {
        // Only waits for the call to complete, so the response value is dropped and any failure is
        // thrown to the caller.
        conversationService.async(postId, asyncRequest).await()
    }

    override suspend fun conversationCounters(
        postId: String,
        conversationIds: List<String>
    ): LandaZoResponse<Map<String, ConversationCounters>> {
        // Any exception becomes LandaZoResponse.Error, so callers get an error result instead of a
        // throw.
        return try {
            // The map is taken directly from response.counts, and its keys are not checked against
            // conversationIds.
            conversationService.commentsCountersAsync(
                postId,
                ConversationCountersRequest(conversationIds)
            ).await().let { response ->
                LandaZoResponse.Success(response.counts)
            }
        } catch (e: Exception) {
            LandaZoResponse.Error(e)
        }
    }
}
