/*
 * Copies a required, nullable image and thumbnail pair through a Parcel by hand.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class FrontPageImageFilled (
    val image: String?,
    val thumbnail: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(image)
        writeString(thumbnail)
    }

    class Creator: Parcelable.Creator<FrontPageImageFilled> {
        /**
         * Reads the two strings in the order writeToParcel wrote them, image first; both sides
         * must keep the same order.
         */
        override fun createFromParcel(parcel: Parcel): FrontPageImageFilled = with(parcel) {
            FrontPageImageFilled(
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<FrontPageImageFilled?> {
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FrontPageImageFilled> = Creator()
    }
}
