/*
 * Parcels a nullable image and thumbnail string pair by hand, with no defaults, so both must be
 * passed.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class FrontPageImageEmpty (
    val image: String?,
    val thumbnail: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeString accepts null, so a missing image or thumbnail round-trips as null.
        writeString(image)
        writeString(thumbnail)
    }

    class Creator: Parcelable.Creator<FrontPageImageEmpty> {
        override fun createFromParcel(parcel: Parcel): FrontPageImageEmpty = with(parcel) {
            FrontPageImageEmpty(
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<FrontPageImageEmpty?> {
            // Every slot starts null, as the nullable element type allows.
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FrontPageImageEmpty> = Creator()
    }
}
