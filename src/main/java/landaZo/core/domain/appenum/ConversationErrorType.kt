package landaZo.core.domain.appenum

/**
 * Why a conversation page failed to load: no network, or any other error.
 */
enum class ConversationErrorType {
    NETWORK_ERROR,
    /**
     * Covers every failure that is not a network one.
     */
    ANOTHER_ERROR
}
