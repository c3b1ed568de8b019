package landaZo.core.data.cache.service

import landaZo.common.sort.SortType
import landaZo.core.domain.model.Conversation

/**
 * A read-write conversation with comments cached according to sort type
 */
internal class ReadWriteConversation {
    /**
     * Keyed by string, holding one sort type and conversation per key; storing again under a key
     * replaces the earlier pair.
     */
    private val cachedData = HashMap<String, Pair<SortType, Conversation>>()
}
