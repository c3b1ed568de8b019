/*
 * Describes a profile JSON object for Gson: a nested "base" object with identity, relationship and
 * role flags, a nested "summary" object with totals, and a top-level "mutual" integer. Each
 * @SerializedName fixes the JSON key, so properties can be renamed but the keys must match the
 * payload.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the constructor, so a missing key leaves a String or
 * nested-object property null despite its non-null type, and an Int or Boolean property at 0 or
 * false.
 */
data class ProfileRemote(
    @SerializedName("base") val base: Base,
    @SerializedName("summary") val summary: Summary,
    @SerializedName("mutual") val mutual: Int
) {
    data class Base(
        @SerializedName("id") val id: String,
        @SerializedName("image_id") val imageId: String,
        @SerializedName("display_name") val displayName: String,
        @SerializedName("following") val following: Boolean,
        @SerializedName("followed") val followed: Boolean,
        @SerializedName("number_of_likes_received") val numberOfLikesReceived: Int,
        @SerializedName("user_name") val userName: String,
        @SerializedName("score") val score: Int,
        @SerializedName("is_online") val isOnline: Boolean,
        @SerializedName("private_profile") val privateProfile: Boolean,
        @SerializedName("registered") val registered: Boolean,
        @SerializedName("location") val location: String,
        @SerializedName("is_admin") val isAdmin: Boolean,
        @SerializedName("is_super_admin") val isSuperAdmin: Boolean,
        @SerializedName("is_moderator") val isModerator: Boolean,
        @SerializedName("is_journalist") val isJournalist: Boolean
    )

    data class Summary(
        @SerializedName("total_likes") val totalLikes: Int,
        @SerializedName("total_likes_received") val totalLikesReceived: Int,
        @SerializedName("total_comments") val totalComments: Int
    )
}
