/*
 * Comment statuses; isEquals compares a status string to the constant's name without regard to
 * case, and null never matches.
 */
package landaZo.core.domain.appenum

enum class CommentStatus {
    BLOCKED,
    PENDING,
    DELETED;

    fun isEquals(statusString: String?): Boolean {
        return name.lowercase() == statusString?.lowercase()
    }
}
