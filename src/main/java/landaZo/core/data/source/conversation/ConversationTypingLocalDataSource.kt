package landaZo.core.data.source.conversation


/**
 * Conversations whose typing indicator or blitz the user removed.
 */
internal interface ConversationTypingLocalDataSource {
    /**
     * Calling this again for an id already removed adds nothing new.
     */
    suspend fun removeTyping(conversationId: String)

    /**
     * Returned as a Set, so an id removed twice appears once.
     */
    suspend fun getRemovedTypingConversations(): Set<String>

    suspend fun removeBlitz(conversationId: String)

    suspend fun getRemovedBlitzConversations(): Set<String>
}
