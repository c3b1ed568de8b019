/*
 * Works out a comment's display type from its list of server content items. from() collects the
 * distinct type strings in the order they first appear. A single distinct type maps directly, and
 * text paired with image, animation or link gives a combined type only when the comment has
 * non-empty text. Any other pair falls back to the first type this code can map.
 */
package landaZo.core.domain.appenum

import java.io.Serializable
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.domain.exceptions.CommentTypeNotSupprotedException

enum class CommentType : Serializable {
    TEXT,
    TEXT_AND_IMAGE,
    TEXT_AND_ANIMATION,
    IMAGE,
    ANIMATION,
    LINK_PREVIEW,
    TEXT_AND_LINK_PREVIEW;

    companion object {
        fun from(
            content: List<ContentRemote>
        ): CommentType {
            // Duplicates are dropped but first-seen order is kept, so [text, image, text] becomes
            // [text, image].
            val serverContentTypeList = mutableListOf<String?>()
            content.forEach {
                if (serverContentTypeList.contains(it.type).not()) {
                    serverContentTypeList.add(it.type)
                }
            }
            // Empty content yields a count of 0, which reaches the else branch, where take(2)
            // returns an empty list and indexing it throws IndexOutOfBoundsException.
            return if (serverContentTypeList.count() == 1) {
                getContentType(serverContentTypeList.first())
            } else {
                // Only the first two distinct types are looked at; a third, such as animation in
                // [text, image, animation], does not affect the result.
                val firstTwoContent = serverContentTypeList.take(2)
                val firstContent = firstTwoContent[0]
                val secondContent = firstTwoContent[1]

                when {
                    // For [text, image], the result is TEXT_AND_IMAGE if the text item has
                    // non-empty text, otherwise IMAGE.
                    isTextAndImage(firstContent, secondContent) -> {
                        if (isTextContentExist(content)) {
                            TEXT_AND_IMAGE
                        } else {
                            IMAGE
                        }
                    }
                    isTextAndAnimation(firstContent, secondContent) -> {
                        if (isTextContentExist(content)) {
                            TEXT_AND_ANIMATION
                        } else {
                            ANIMATION
                        }
                    }
                    isTextAndLink(firstContent, secondContent) -> {
                        if (isTextContentExist(content)) {
                            TEXT_AND_LINK_PREVIEW
                        } else {
                            LINK_PREVIEW
                        }
                    }
                    else -> {
                        // For [video, image], mapping "video" throws, so the second type gives
                        // IMAGE; if neither type maps, the exception from the second attempt
                        // propagates.
                        getKnownContentType(firstContent, secondContent)
                    }
                }
            }
        }

        private fun getContentType(serverContentType: String?): CommentType {
            return when (serverContentType) {
                "text" -> TEXT
                "image" -> IMAGE
                "animation" -> ANIMATION
                "link" -> LINK_PREVIEW
                else -> throw CommentTypeNotSupprotedException(serverContentType)
            }
        }

        private fun isTextAndImage(
            type1: String?,
            type2: String?
        ): Boolean {
            return (type1 == "text" && type2 == "image") ||
                    (type1 == "image" && type2 == "text")
        }

        private fun isTextAndAnimation(
            type1: String?,
            type2: String?
        ): Boolean {
            return (type1 == "text" && type2 == "animation") ||
                    (type1 == "animation" && type2 == "text")
        }

        private fun isTextAndLink(
            type1: String?,
            type2: String?
        ): Boolean {
            return (type1 == "text" && type2 == "link") ||
                    (type1 == "link" && type2 == "text")
        }

        private fun getKnownContentType(
            type1: String?,
            type2: String?
        ): CommentType {
            return try {
                getContentType(type1)
            } catch (e: CommentTypeNotSupprotedException) {
                getContentType(type2)
            }
        }

        /**
         * Only the first item typed text is checked, so a null or empty text there gives false
         * even when a later text item has text.
         */
        private fun isTextContentExist(content: List<ContentRemote>): Boolean {
            return content.firstOrNull { contentRemote ->
                contentRemote.type == "text"
            }?.text?.isNotEmpty() ?: false
        }
    }
}
