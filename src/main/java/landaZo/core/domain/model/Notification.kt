/*
 * Holds one notification as immutable values; data-class equality compares all ten fields,
 * including timestamp and isRead.
 */
package landaZo.core.domain.model

data class Notification(
    val entityId: String,
    val type: String,
    val conversationId: String,
    val conversationUrl: String,
    val userName: String,
    val articleTitle: String,
    val userImageLink: String,
    val commentId: String,
    val timestamp: Long,
    val isRead: Boolean
)
