package landaZo.core.domain.model

/**
 * User's reply to other comment, where he commented on some topic
 */
data class PostReply(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?,
    /**
     * Name of user, to whom was replied
     */
    val replyToUserName: String?
) : Post
