/*
 * Wraps a single subscriber flag as a Parcelable; CREATOR rebuilds it through the Parcel
 * constructor, which reads back the one byte that writeToParcel writes.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SSOData(
    val isSubscriber: Boolean
) : Parcelable {
    /**
     * Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSubscriber) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SSOData -> false
            isSubscriber != other.isSubscriber -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return if (isSubscriber) 1 else 0
    }

    companion object CREATOR : Parcelable.Creator<SSOData> {
        override fun createFromParcel(parcel: Parcel): SSOData {
            return SSOData(parcel)
        }

        override fun newArray(size: Int): Array<SSOData?> {
            return arrayOfNulls(size)
        }
    }

}
