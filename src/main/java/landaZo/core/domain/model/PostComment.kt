package landaZo.core.domain.model

/**
 * User's comment, where he commented on some topic
 */
class PostComment (
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?
) : Post
