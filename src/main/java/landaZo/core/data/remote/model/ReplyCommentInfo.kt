/*
 * Holds the details needed to reply to a comment and lets Android pass them between components
 * inside a Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances from that stream.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

internal data class ReplyCommentInfo (val parentId: String,
                                      val conversationId: String,
                                      val commentCreatorName: String,
                                      val replyMessage: String,
                                      val replyToId: String?,
                                      val commentLevel: Int) :
    Parcelable {

    /**
     * Reads must keep the write order exactly. A null string in any of the first four fields
     * becomes the text "null", while replyToId stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Writes nothing when parcel is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(parentId)
        parcel?.writeString(conversationId)
        parcel?.writeString(commentCreatorName)
        parcel?.writeString(replyMessage)
        parcel?.writeString(replyToId)
        parcel?.writeInt(commentLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyCommentInfo> {
        override fun createFromParcel(parcel: Parcel): ReplyCommentInfo {
            return ReplyCommentInfo(parcel)
        }

        override fun newArray(size: Int): Array<ReplyCommentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
