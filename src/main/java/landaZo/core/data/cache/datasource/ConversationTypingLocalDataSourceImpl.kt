/*
 * Records, in memory only, the ids of conversations whose typing indicator or blitz was removed,
 * using one set for each kind. Adding an id that is already present has no effect. No method here
 * removes ids, and the sets are not persisted.
 */
package landaZo.core.data.cache.datasource

import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource

internal class ConversationTypingLocalDataSourceImpl : ConversationTypingLocalDataSource {

    private val removedTypingConversation = mutableSetOf<String>()
    private val removedBlitzConversation = mutableSetOf<String>()

    override suspend fun removeTyping(conversationId: String) {
        removedTypingConversation.add(conversationId)
    }

    override suspend fun getRemovedTypingConversations(): Set<String> {
        // Returns the backing set itself, so later removeTyping calls show up in a set that was
        // obtained earlier.
        return removedTypingConversation
    }

    override suspend fun removeBlitz(conversationId: String) {
        removedBlitzConversation.add(conversationId)
    }

    override suspend fun getRemovedBlitzConversations(): Set<String> {
        return removedBlitzConversation
    }
}
