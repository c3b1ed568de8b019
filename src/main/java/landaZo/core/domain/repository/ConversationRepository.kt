package landaZo.core.domain.repository

import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

/**
 * Reads a conversation page and its realtime data from the server; sends the host page and reads
 * comment counters of several conversations.
 */
internal interface ConversationRepository {
    /**
     * Returns the Conversation itself, not a LandaZoResponse as conversationCounters does.
     */
    suspend fun readConversation(postId: String, request: ReadConversationRequest): Conversation

    suspend fun readRealtimeData(postId: String, conversationId: String, timestamp: Long, userId: String): RealtimeData

    /**
     * Returns nothing, so the caller gets no result from sending the host page.
     */
    suspend fun async(postId: String, asyncRequest: AsyncRequest)

    suspend fun conversationCounters(postId: String, conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>>
}
