package landaZo.core.domain.repository

import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

/**
 * Reads a conversation page and its realtime data from the server.
 */
internal interface ConversationRepository {
    suspend fun readConversation(postId: String, request: ReadConversationRequest): Conversation

    suspend fun readRealtimeData(postId: String, conversationType: String, timestamp: Long, userId: String): RealtimeData
}
