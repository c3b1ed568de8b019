/*
 * Pairs a view visibility value with a user image id. Equality and hashing cover both fields, with
 * a null image id hashing to 0.
 */
package landaZo.core.domain.model

data class UserToolbarAvatar(val visibility: Int, val userImageId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserToolbarAvatar) return false

        if (visibility != other.visibility) return false
        if (userImageId != other.userImageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visibility
        result = 31 * result + (userImageId?.hashCode() ?: 0)
        return result
    }
}
