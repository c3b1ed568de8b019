package landaZo.core.domain.exceptions

/**
 * No conversation with this id is held in the cache.
 */
class CachedConversationNotFoundException(conversationId: String) :
    Exception("Conversation $conversationId is not in the cache")
