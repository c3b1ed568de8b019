/*
 * Holds a user's identity, role flags, online state, token expiry and optional SSO data, and
 * passes them between Android components through Parcel. The parcel constructor must read fields
 * in the same order that writeToParcel writes them. Equality and hashing use only id, while
 * equalsContent compares the other fields.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.Constants

data class User(val displayName: String?,
                val id: String?,
                val imageId: String?,
                val isAdmin: Boolean,
                val isJournalist: Boolean,
                val isModerator: Boolean,
                val isCommunityModerator: Boolean,
                val isSuperAdmin: Boolean,
                val registered: Boolean,
                val userName: String?,
                var online: Boolean,
                val tokenExpiration: Long?,
                val ssoData: SSOData? = null) : Parcelable {

    /**
     * Set in the class body, so it is not parceled or compared by equals. It is recomputed from
     * the five flags each time the primary constructor runs, including on unparceling.
     */
    val isStaff: Boolean = isSuperAdmin || isAdmin || isJournalist || isModerator || isCommunityModerator

    /**
     * Each read must line up with the matching write below. Adding or reordering a field on only
     * one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readParcelable(SSOData::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(id)
        parcel.writeString(imageId)
        parcel.writeByte(if (isAdmin) 1 else 0)
        parcel.writeByte(if (isJournalist) 1 else 0)
        parcel.writeByte(if (isModerator) 1 else 0)
        parcel.writeByte(if (isCommunityModerator) 1 else 0)
        parcel.writeByte(if (isSuperAdmin) 1 else 0)
        parcel.writeByte(if (registered) 1 else 0)
        parcel.writeString(userName)
        parcel.writeByte(if (online) 1 else 0)
        // Parcel has no nullable long, so a null expiration is written as 0. It comes back as 0L,
        // which expired() treats as already past.
        parcel.writeLong(tokenExpiration ?: 0)
        parcel.writeParcelable(ssoData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // tokenExpiration is in seconds; a missing expiration counts as expired
    fun expired(): Boolean = tokenExpiration?.times(Constants.MILLIS_IN_ONE_SECOND)?.let {
        // Uses <=, so an expiration equal to the current millisecond already counts as expired.
        it <= System.currentTimeMillis()
    } ?: true

    companion object CREATOR : Parcelable.Creator<User> {

        private const val DEFAULT_USER_NAME = "Unknown name"

        /**
         * Built once, on first access. It has an empty id and an expiration of 0L, so it equals
         * any User with an empty id and expired() returns true.
         */
        val DEFAULT_USER by lazy {
            User(DEFAULT_USER_NAME, "", "", false, false, false, false, false, false, "", true, 0L)
        }

        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only id is compared, so two users with the same id but different names or roles are equal,
     * and two users with null ids are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as User
        return id == other.id
    }

    /**
     * Consistent with equals: a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * A null argument returns false. The id is not compared here, so this checks content rather
     * than identity.
     */
    fun equalsContent(other: User?): Boolean {
        if (other == null) return false
        return this.displayName == other.displayName &&
                this.imageId == other.imageId &&
                this.isAdmin == other.isAdmin &&
                this.isJournalist == other.isJournalist &&
                this.isModerator == other.isModerator &&
                this.isSuperAdmin == other.isSuperAdmin &&
                this.registered == other.registered &&
                this.userName == other.userName &&
                this.online == other.online &&
                this.tokenExpiration == other.tokenExpiration &&
                this.ssoData == other.ssoData
    }
}
