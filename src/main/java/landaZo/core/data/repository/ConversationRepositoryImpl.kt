/*
 * Conversation repository that forwards each call to ConversationRemoteDataSource. Only
 * readConversation adds logic: it turns a null result into an exception, so its callers always get
 * a Conversation or a throw.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.conversation.ConversationRemoteDataSource
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.repository.ConversationRepository

internal class ConversationRepositoryImpl @Inject constructor(
    private val conversationRemoteDataSource: ConversationRemoteDataSource
) : ConversationRepository {

    /**
     * A null from the source throws IllegalStateException with the post id in the message; for
     * example, postId "p1" gives "No conversation read for post p1".
     */
    override suspend fun readConversation(postId: String, request: ReadConversationRequest): Conversation =
        conversationRemoteDataSource.readConversation(postId, request)
            ?: throw IllegalStateException("No conversation read for post $postId")

    /**
     * userId is passed to the source's myUserId parameter. The other arguments go through in the
     * same order.
     */
    override suspend fun readRealtimeData(
        postId: String,
        conversationId: String,
        timestamp: Long,
        userId: String
    ): RealtimeData = conversationRemoteDataSource.readRealtimeData(postId, conversationId, timestamp, userId)

    /**
     * The return type is inferred from the source call, so a change to the source's signature also
     * changes this override.
     */
    override suspend fun async(postId: String, asyncRequest: AsyncRequest) =
        conversationRemoteDataSource.async(postId, asyncRequest)

    /**
     * The LandaZoResponse wrapper is passed up unchanged; this layer neither unwraps it nor maps
     * its errors.
     */
    override suspend fun conversationCounters(
        postId: String,
        conversationIds: List<String>
    ): LandaZoResponse<Map<String, ConversationCounters>> =
        conversationRemoteDataSource.conversationCounters(postId, conversationIds)
}
