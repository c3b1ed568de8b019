/*
 * Maps a user JSON object to Kotlin fields through Gson. The id is read from "user_id" or, when
 * that key is missing, from "id". The role flags, registration and online state are plain
 * Booleans, while the names, image, token expiration and nested sso_data object can be null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class UserRemote(
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName(alternate = ["id"], value = "user_id")
    val id: String?,
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("is_admin")
    val isAdmin: Boolean,
    @SerializedName("is_journalist")
    val isJournalist: Boolean,
    @SerializedName("is_moderator")
    val isModerator: Boolean,
    @SerializedName("is_community_moderator")
    val isCommunityModerator: Boolean,
    @SerializedName("is_super_admin")
    val isSuperAdmin: Boolean,
    @SerializedName("registered")
    val registered: Boolean,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("token_expiration")
    val tokenExpiration: Long?,
    @SerializedName("sso_data")
    val ssoData: SSODataRemote?
)
