package landaZo.core.data.remote.model

import java.io.Serializable

/**
 * Article title and image shown above the comment being written; either may be absent.
 */
data class CreateCommentInfo(
    val articleTitle: String?,
    val articleImageUrl: String?
) : Serializable
