package landaZo.core.domain.model

/**
 * Texts of the config that replace the SDK's own, here the user badges.
 */
enum class TranslationTextOverrides {
    USER_BADGES_ADMIN,
    USER_BADGES_JOURNALIST,
    USER_BADGES_MODERATOR,
    /**
     * The community moderator badge is separate from USER_BADGES_MODERATOR.
     */
    USER_BADGES_COMMUNITY_MODERATOR
}
