package landaZo.core.domain.appenum

/**
 * The current user's rank of a comment as the server writes it in rankedByCurrentUser.
 */
enum class LikeState(val state: Int) {
    /**
     * Match on state, not ordinal: the ordinals here run 0, 1, 2.
     */
    LIKE(1),
    NONE(0),
    DISLIKE(-1)
}
