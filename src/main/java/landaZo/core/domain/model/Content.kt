/*
 * Carries ten nullable content fields between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the parcel constructor reads them back in that same
 * order. The ContentType enum is passed as a Serializable, and CREATOR rebuilds instances from a
 * parcel.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.domain.appenum.ContentType

data class Content(val id: String?,
                   val text: String?,
                   val type: ContentType?,
                   val previewUrl: String?,
                   val imageId: String?,
                   val originalWidth: String?,
                   val originalUrl: String?,
                   val title: String?,
                   val description: String?,
                   val domain: String?) : Parcelable {
    /**
     * The reads must follow writeToParcel exactly: most fields are strings, so swapping two of
     * them would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as ContentType?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * The parcel parameter is nullable, so when it is null every write is skipped and nothing
     * throws.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(id)
        parcel?.writeString(text)
        parcel?.writeSerializable(type)
        parcel?.writeString(previewUrl)
        parcel?.writeString(imageId)
        parcel?.writeString(originalWidth)
        parcel?.writeString(originalUrl)
        parcel?.writeString(title)
        parcel?.writeString(description)
        parcel?.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
