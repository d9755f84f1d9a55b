/*
 * Makes an image and thumbnail string pair Parcelable by hand; both default to empty strings but
 * may still be null.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class FrontPageImage (
    val image: String? = "",
    val thumbnail: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(image)
        writeString(thumbnail)
    }

    class Creator: Parcelable.Creator<FrontPageImage> {
        /**
         * Reads fields by position in the order writeToParcel wrote them; reordering either side
         * swaps image and thumbnail.
         */
        override fun createFromParcel(parcel: Parcel): FrontPageImage = with(parcel) {
            FrontPageImage(
                    readString(),
                    readString())
        }

        override fun newArray(size: Int): Array<FrontPageImage?> {
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FrontPageImage> = Creator()
    }
}
