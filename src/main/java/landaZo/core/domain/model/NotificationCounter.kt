package landaZo.core.domain.model

/**
 * totalCount is held as a String, not a number; unread is a separate flag.
 */
data class NotificationCounter(
    /**
     * Amount of notifications for some user
     */
    val totalCount: String,

    val unread: Boolean
)
