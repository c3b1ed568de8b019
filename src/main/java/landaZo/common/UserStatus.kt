package landaZo.common

/**
 * Whether the current user is registered or a guest.
 */
enum class UserStatus {
    /**
     * Declaration order sets ordinal(); reorder only if ordinals are unstored.
     */
    GUEST,
    REGISTERED
}
