/*
 * Works like IconImage, but both strings are non-null and default to empty.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val image: String = "",
    val thumbnail: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(image)
        out.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image = Image(parcel)
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }

    /**
     * The !! assertions hold because writeToParcel only writes non-null strings; a parcel holding
     * null here would throw a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)
}
