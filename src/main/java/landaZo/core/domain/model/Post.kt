package landaZo.core.domain.model

/**
 * One entry of a user's posts on the profile screen.
 */
interface Post {
    val type: PostType
    val time: Double
    val comment: String
    /**
     * Nullable, because a post need not have an article description or image.
     */
    val articleDescription: String?
    val articleImageUrl: String?
}
