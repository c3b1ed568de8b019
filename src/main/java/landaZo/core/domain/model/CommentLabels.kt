/*
 * Carries a nullable section and a nullable list of label ids between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them, and CREATOR builds instances from a parcel.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommentLabels(val section: String?, val ids: List<String>?): Parcelable {
    /**
     * The section string is read first and the id list second, which matches the write order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section)
        parcel.writeStringList(ids)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false for a null argument; otherwise the section and the ids must both be equal,
     * with the lists compared element by element in order.
     */
    fun equalsContent(other: CommentLabels?): Boolean{
        val otherLabels = other ?: return false
        return section == otherLabels.section && ids == otherLabels.ids
    }

    companion object CREATOR : Parcelable.Creator<CommentLabels> {
        override fun createFromParcel(parcel: Parcel): CommentLabels {
            return CommentLabels(parcel)
        }

        override fun newArray(size: Int): Array<CommentLabels?> {
            return arrayOfNulls(size)
        }
    }
}
