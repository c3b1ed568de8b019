/*
 * Implements Post with plain properties and a factory for placeholder posts.
 */
package landaZo.core.domain.model

class PostLoader(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?
) : Post {

    companion object {
        /**
         * The placeholder has UNKNOWN type, zero time and empty strings.
         */
        fun newInstance() = PostLoader(PostType.UNKNOWN, 0.0, "", "", "")
    }
}
