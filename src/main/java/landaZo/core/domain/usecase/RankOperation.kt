package landaZo.core.domain.usecase

/**
 * Rank changes of a comment; value is the operation sent to the server and read back from it.
 */
enum class RankOperation(val value: String) {
    /**
     * Enum names can change freely; only these value strings must keep matching the server.
     */
    RANK_LIKE("like"),
    RANK_DISLIKE("dislike"),
    RANK_LIKE_TOGGLE("toggle-like"),
    RANK_DISLIKE_TOGGLE("toggle-dislike")
}
