/*
 * Pairs a country code with a description and makes the pair Parcelable. The two strings are
 * written in a fixed order, and Creator reads them back in that order.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class CountryCode(val countryCode: String, val description: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryCode)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<CountryCode> {
        override fun createFromParcel(parcel: Parcel): CountryCode {
            // The two !! assertions throw if either string reads back as null, so the parcel must
            // hold both strings in write order.
            return CountryCode(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountryCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = Creator()
    }
}
