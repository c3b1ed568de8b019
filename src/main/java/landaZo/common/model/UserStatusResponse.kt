/*
 * Carries a UserStatus together with a user id string, both immutable.
 */
package landaZo.common.model

import landaZo.common.UserStatus

data class UserStatusResponse(
    val userStatus: UserStatus,
    val userId: String = String()
)
