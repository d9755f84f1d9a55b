/*
 * Pairs two nullable strings, an image and a thumbnail, and makes the pair Parcelable so Android
 * components can pass it along.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class IconImage(val image: String?, val thumbnail: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes image before thumbnail, and the private constructor reads them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(image)
        out.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<IconImage> {
        override fun createFromParcel(parcel: Parcel): IconImage {
            return IconImage(parcel)
        }

        override fun newArray(size: Int): Array<IconImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable reads let a null written above come back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
