/*
 * Maps a single server content type string to a content enum using the same strings as
 * CommentType, with "link" becoming PREVIEW_LINK.
 */
package landaZo.core.domain.appenum

import java.io.Serializable
import landaZo.core.domain.exceptions.ContentTypeNotSupportedException

enum class ContentType: Serializable {
    TEXT,
    IMAGE,
    ANIMATION,
    PREVIEW_LINK;

    companion object {
        /**
         * Matching is exact and case-sensitive, and null or any other value throws
         * ContentTypeNotSupportedException.
         */
        fun getContentType(serverContentType: String?): ContentType {
            return when (serverContentType) {
                "text" -> TEXT
                "image" -> IMAGE
                "animation" -> ANIMATION
                "link" -> PREVIEW_LINK
                else -> throw ContentTypeNotSupportedException(serverContentType)
            }
        }
    }
}
