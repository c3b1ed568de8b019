/*
 * Repository that forwards typing and blitz removals, and the reads of the removed sets, to the
 * local typing source. Unlike ConversationRepositoryImpl, its constructor has no @Inject, so
 * Dagger cannot create it from the constructor alone.
 */
package landaZo.core.data.repository

import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource
import landaZo.core.domain.repository.ConversationTypingRepository

internal class ConversationTypingRepositoryImpl(
    private val conversationTypingLocalDataSource: ConversationTypingLocalDataSource
) : ConversationTypingRepository {

    override suspend fun removeTyping(conversationId: String) {
        conversationTypingLocalDataSource.removeTyping(conversationId)
    }

    /**
     * The set is returned as the source gives it, with no copying or filtering.
     */
    override suspend fun getRemovedTypingConversations(): Set<String> =
        conversationTypingLocalDataSource.getRemovedTypingConversations()

    override suspend fun removeBlitz(conversationId: String) {
        conversationTypingLocalDataSource.removeBlitz(conversationId)
    }

    override suspend fun getRemovedBlitzConversations(): Set<String> =
        conversationTypingLocalDataSource.getRemovedBlitzConversations()
}
