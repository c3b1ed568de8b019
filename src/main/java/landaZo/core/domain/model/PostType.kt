package landaZo.core.domain.model

/**
 * Kind of a post, named after the server's message type ("comment", "reply"); UNKNOWN for any
 * other.
 */
enum class PostType {
    /**
     * The constant names are the server's message types in upper case, for example comment becomes
     * COMMENT.
     */
    COMMENT,
    REPLY,
    UNKNOWN
}
