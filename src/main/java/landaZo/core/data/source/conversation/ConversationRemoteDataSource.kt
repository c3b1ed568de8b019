/*
 * Remote calls for a post's conversation: the full read, realtime data, async requests and
 * counters.
 */
package landaZo.core.data.source.conversation

import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

internal interface ConversationRemoteDataSource {
    /**
     * A null result is allowed here; ConversationRepositoryImpl turns it into an
     * IllegalStateException.
     */
    suspend fun readConversation(postId: String, readConversationRequest: ReadConversationRequest): Conversation?

    suspend fun readRealtimeData(postId: String, conversationId: String, timestamp: Long, myUserId: String): RealtimeData

    /**
     * Returns nothing, so callers get no result back from an async request.
     */
    suspend fun async(postId: String, asyncRequest: AsyncRequest)

    /**
     * Wrapped in a LandaZoResponse, unlike the other calls here.
     */
    suspend fun conversationCounters(postId: String, conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>>
}
