/*
 * Carries one real-time update: the comment, reply and typing counts, the server and next-fetch
 * times, and lists of updated messages, online users and new messages. Equality compares every
 * field, and the lists go through List.equals, so two updates match only when their lists hold
 * equal elements in the same order.
 */
package landaZo.core.domain.model

data class RealtimeData(
    val commentsCount: Int,
    val repliesCount: Int,
    val  typingCount: Int,
    val nextFetchTime: Long,
    val  serverTime: Long,
    val updatedMessagesList: List<Comment>,
    val onlineUsers: List<User>,
    val newMessages: List<Comment>

){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RealtimeData -> false
            commentsCount != other.commentsCount -> false
            repliesCount != other.repliesCount -> false
            typingCount != other.typingCount -> false
            nextFetchTime != other.nextFetchTime -> false
            serverTime != other.serverTime -> false
            updatedMessagesList != other.updatedMessagesList -> false
            onlineUsers != other.onlineUsers -> false
            newMessages != other.newMessages -> false
            else -> true
        }
    }

    /**
     * Folds each field into a base-31 sum in declaration order, with the Longs and lists hashed by
     * their own hashCode; for example, commentsCount 2 and repliesCount 3 give 65 before
     * typingCount is added.
     */
    override fun hashCode(): Int {
        var result = commentsCount
        result = 31 * result + repliesCount
        result = 31 * result + typingCount
        result = 31 * result + nextFetchTime.hashCode()
        result = 31 * result + serverTime.hashCode()
        result = 31 * result + updatedMessagesList.hashCode()
        result = 31 * result + onlineUsers.hashCode()
        result = 31 * result + newMessages.hashCode()
        return result
    }
}
