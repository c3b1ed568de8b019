package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType

/**
 * Holds one comment of a thread, with its loaded replies nested as child Comment objects. equals
 * and hashCode look only at id, so two instances with the same id are equal however their other
 * fields differ. equalsContent is the method that compares the displayed fields.
 */
data class Comment(
    val content: List<Content>,
    var deleted: Boolean,
    var isReported: Boolean = false,
    var depth: Int,
    val edited: Boolean,
    var hasNext: Boolean,
    val id: String,
    var offset: Int,
    var parentId: String?,
    var rank: Rank? = null,
    var replies: MutableList<Comment>?,
    val repliesCount: Int = 0,
    val totalRepliesCount: Int = 0,
    var rootComment: String?,
    val status: String?,
    val time: Double,
    var userId: String?,
    var writtenAt: Double,
    var isHide: Boolean = false,
    var wasSomeRepliesHiden: Boolean = false,
    var published: Boolean,
    var parentUserId: String? = null,
    var commentUser: User? = null,
    var parentUserName: String? = null,
    var isNewBlitzComment: Boolean = false,
    var commentType: CommentType = CommentType.TEXT,
    var labels: CommentLabels? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both in step. A missing id becomes the literal string "null", and missing
     * content or replies lists become empty lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Content) ?: listOf(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "null",
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(Rank::class.java.classLoader),
        parcel.createTypedArrayList(CREATOR) ?: mutableListOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readSerializable() as CommentType,
        parcel.readParcelable(CommentLabels::class.java.classLoader)
    )

    /**
     * Builds a bare comment that carries only the given id: counts are zero, flags false, replies
     * an empty mutable list, and commentType TEXT with labels null from the defaults. The list
     * markers and EMPTY_COMMENT are built this way.
     */
    constructor(id: String) : this(
        listOf(), false, false, 0, false, false,
        id, 0, null, null, mutableListOf(),
        0, 0, null, null, 0.0, null,
        0.0, false, false, false, null,
        null, null, false
    )

    /**
     * Counts only the replies held in the list, which can be fewer than repliesCount or
     * totalRepliesCount. A null list counts as zero.
     */
    val commentRepliesSize: Int get() = replies?.size ?: 0

    /**
     * Compares only the first content item's text, so two comments that differ only in later
     * content items count as equal. If just one side has empty content, they are not equal.
     */
    fun equalsContent(other: Comment?): Boolean =
        if (other == null) false else (content.isEmpty() && other.content.isEmpty()
                || content.isNotEmpty() && other.content.isNotEmpty() &&
                content[0].text == other.content[0].text) && deleted == other.deleted &&
                isReported == other.isReported && offset == other.offset &&
                hasNext == other.hasNext && edited == other.edited &&
                rank?.equalsContent(other.rank) ?: (other.rank == null) &&
                repliesCount == other.repliesCount &&
                totalRepliesCount == other.totalRepliesCount && status == other.status &&
                time == other.time && isHide == other.isHide &&
                wasSomeRepliesHiden == other.wasSomeRepliesHiden &&
                published == other.published &&
                commentUser?.equalsContent(other.commentUser) ?: (other.commentUser == null) &&
                isNewBlitzComment == other.isNewBlitzComment &&
                labels?.equalsContent(other.labels) ?: (other.labels == null)

    /**
     * Does a case-insensitive substring test, so a status such as "AutoBlocked" yields true. A
     * null status yields false.
     */
    fun isAutoRejected() = status?.contains(STATUS_AUTO_REJECTION_MARKER, true) == true

    /**
     * A totalRepliesCount of zero or less falls back to repliesCount. For example,
     * totalRepliesCount 0 and repliesCount 3 gives 3.
     */
    fun getTotalInnerRepliesCount() = if (totalRepliesCount > 0) totalRepliesCount else repliesCount

    /**
     * Copies only one level down. Each reply gets a fresh Comment from the data-class copy, but
     * that copy still shares its own content list, replies list and user with the original. Adding
     * to or removing from the new top-level replies list does not touch the original list.
     */
    fun deepCopy(): Comment {
        val newContent = content.map { it.copy() }
        val newRank = rank?.copy()
        val newReplies = replies?.map { it.copy() }?.toMutableList()
        val newUser = commentUser?.copy()
        val newLabels = labels?.copy()
        return copy(
            content = newContent,
            rank = newRank,
            replies = newReplies,
            commentUser = newUser,
            labels= newLabels
        )
    }

    /**
     * Both a null and an empty parentId mark a root comment.
     */
    fun isRootComment(): Boolean = parentId.isNullOrEmpty()

    /**
     * Uses plain equality, so a comment whose userId is null matches a null currentUserId.
     */
    fun isCommentOwner(currentUserId: String?): Boolean = userId == currentUserId

    /**
     * Is true only when the comment belongs to someone else and its status matches PENDING or
     * BLOCKED through isEquals.
     */
    fun isNotOwnCommentWithModerationStatus(currentUserId: String?): Boolean =
            !isCommentOwner(currentUserId) &&
            (CommentStatus.PENDING.isEquals(status) || CommentStatus.BLOCKED.isEquals(status))

    /**
     * Booleans go out as a single byte, 1 or 0, which the Parcel constructor turns back with a
     * nonzero test. When parcel is null, every write is skipped.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeTypedList(content)
        parcel?.writeByte(if (deleted) 1 else 0)
        parcel?.writeByte(if (isReported) 1 else 0)
        parcel?.writeInt(depth)
        parcel?.writeByte(if (edited) 1 else 0)
        parcel?.writeByte(if (hasNext) 1 else 0)
        parcel?.writeString(id)
        parcel?.writeInt(offset)
        parcel?.writeString(parentId)
        parcel?.writeParcelable(rank, flags)
        parcel?.writeTypedList(replies)
        parcel?.writeInt(repliesCount)
        parcel?.writeInt(totalRepliesCount)
        parcel?.writeString(rootComment)
        parcel?.writeString(status)
        parcel?.writeDouble(time)
        parcel?.writeString(userId)
        parcel?.writeDouble(writtenAt)
        parcel?.writeByte(if (isHide) 1 else 0)
        parcel?.writeByte(if (wasSomeRepliesHiden) 1 else 0)
        parcel?.writeByte(if (published) 1 else 0)
        parcel?.writeString(parentUserId)
        parcel?.writeParcelable(commentUser, flags)
        parcel?.writeString(parentUserName)
        parcel?.writeByte(if (isNewBlitzComment) 1 else 0)
        // commentType goes in as a Serializable, matching the readSerializable cast on the reading
        // side.
        parcel?.writeSerializable(commentType)
        parcel?.writeParcelable(labels, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity rests on id alone, so copies that differ in any mutable field still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Comment
        return id == other.id
    }

    /**
     * Hashes only the id, which matches equals. Changing the other var fields therefore does not
     * move a comment within a hash set.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Serves as the Parcelable CREATOR, which Android looks up by that name. Each marker is built
     * lazily once and then shared, so checking identity against it holds for the life of the
     * process.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        val NEXT_PAGE_LOADING_MARKER: Comment by lazy { nextPageLoadingMarker() }
        val FULL_CONV_AD_MARKER: Comment by lazy { fullConvAdMarker() }

        /**
         * Is one shared instance with mutable fields, so any change made to it is seen by every
         * place that uses it.
         */
        val EMPTY_COMMENT: Comment by lazy { Comment("") }

        /**
         * isAutoRejected looks for this as a substring of status, ignoring case.
         */
        private const val STATUS_AUTO_REJECTION_MARKER = "block"

        /**
         * List rows that stand for the next-page loader and the full-conversation ad rather than
         * a comment; adapters tell them apart by identity.
         */
        private fun nextPageLoadingMarker() = Comment("next_page_loading_marker")

        /**
         * Any other comment that carries this id compares equal to the marker under equals.
         */
        private fun fullConvAdMarker() = Comment("full_conv_ad_marker")

        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
