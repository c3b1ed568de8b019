/*
 * Holds one comment parsed from JSON, with each field bound to the key named in its
 * @SerializedName. Replies nest further CommentRemote objects, so a reply tree can arrive in a
 * single object, with depth, offset and hasNext describing its place and paging. Equality and
 * hashing are overridden to use the id alone.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class CommentRemote(
    @SerializedName("content") val content: List<ContentRemote>,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("depth") val depth: Int,
    @SerializedName("edited") val edited: Boolean,
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("rank") val rank: RankRemote?,
    @SerializedName("replies") val replies: List<CommentRemote>?,
    @SerializedName("replies_count") val repliesCount: Int,
    @SerializedName("total_replies_count") val totalRepliesCount: Int,
    @SerializedName("root_comment") val rootComment: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("time") val time: Double,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("users") val users: Map<String, UserRemote>,
    @SerializedName("written_at") val writtenAt: Double,
    @SerializedName("published") val published: Boolean,
    @SerializedName("additional_data") val additionalData: AdditionalCommentDataRemote?
) {
    /**
     * Only id is compared, so two instances with the same id but different content, flags or
     * replies are equal, and sets, map keys and distinct() treat them as one comment.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentRemote

        return id == other.id
    }

    /**
     * Built from id alone to stay consistent with equals; hashing more fields would let equal
     * comments produce different hashes.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
