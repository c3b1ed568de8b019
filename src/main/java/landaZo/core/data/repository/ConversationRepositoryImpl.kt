package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.source.conversation.ConversationRemoteDataSource
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.repository.ConversationRepository

internal class ConversationRepositoryImpl @Inject constructor(
    private val conversationRemoteDataSource: ConversationRemoteDataSource
) : ConversationRepository {

    override suspend fun readConversation(postId: String, request: ReadConversationRequest): Conversation =
        conversationRemoteDataSource.readConversation(postId, request)
            ?: throw IllegalStateException("No conversation read for post $postId")

    override suspend fun readRealtimeData(
        postId: String,
        conversationType: String,
        timestamp: Long,
        userId: String
    ): RealtimeData = conversationRemoteDataSource.readRealtimeData(postId, conversationType, timestamp, userId)
}
