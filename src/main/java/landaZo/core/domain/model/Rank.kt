/*
 * Holds three rank counts and passes them through Android Parcels: the Parcel constructor reads
 * the ints in the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Rank(
    var rankedByCurrentUser: Int,
    var ranksDown: Int,
    var ranksUp: Int
) : Parcelable {
    /**
     * Read order must match writeToParcel (current user's rank, then down, then up), or the counts
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(rankedByCurrentUser)
        parcel?.writeInt(ranksDown)
        parcel?.writeInt(ranksUp)
    }

override fun describeContents(): Int {
    return 0
}

fun equalsContent(other: Rank?): Boolean {
    return other != null && rankedByCurrentUser == other.rankedByCurrentUser && ranksDown == other.ranksDown && ranksUp == other.ranksUp
}

override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (this === other) return true
    if (javaClass != other.javaClass) return false
    return equalsContent(other as Rank)
}

/**
 * Example: (1, 2, 3) gives (1*31+2)*31+3 = 1026; because the fields are var, changing one alters
 * the hash of an instance already held in a hash-based collection.
 */
override fun hashCode(): Int {
    var result = rankedByCurrentUser
    result = 31 * result + ranksDown
    result = 31 * result + ranksUp
    return result
}

companion object CREATOR : Parcelable.Creator<Rank> {
    override fun createFromParcel(parcel: Parcel): Rank {
        return Rank(parcel)
    }

    override fun newArray(size: Int): Array<Rank?> {
        return arrayOfNulls(size)
    }
}
}
