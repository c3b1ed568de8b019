package landaZo.core.domain.repository

/**
 * Remembers the conversations whose typing indicator or blitz the user removed.
 */
internal interface ConversationTypingRepository {
    suspend fun removeTyping(conversationId: String)

    suspend fun getRemovedTypingConversations(): Set<String>

    /**
     * Blitz removals are kept apart from typing removals.
     */
    suspend fun removeBlitz(conversationId: String)

    suspend fun getRemovedBlitzConversations(): Set<String>
}
