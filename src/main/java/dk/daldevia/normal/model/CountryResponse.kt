/*
 * Describes a country by name, id, image, two codes, a minimum age and an optional age check rule,
 * and makes it Parcelable. writeToParcel and Creator share one field order. The optional rule goes
 * last, after an int flag that tells the reader whether a rule name follows.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class CountryResponse(
        val name: String,
        val id: Int,
        val image: String,
        val code: String,
        val countryCode: String,
        val minimumAge: Int,
        val ageCheckRule: AgeCheckRule?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(id)
        out.writeString(image)
        out.writeString(code)
        out.writeString(countryCode)
        out.writeInt(minimumAge)
        // A null rule writes only flag 0. A rule writes flag 1 and then its name, so the reader
        // consumes one int or one int and one string.
        if (ageCheckRule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(ageCheckRule.name)
        }
    }

    class Creator : Parcelable.Creator<CountryResponse> {
        override fun createFromParcel(parcel: Parcel): CountryResponse {
            return CountryResponse(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    when (parcel.readInt() == 0) {
                        true -> null
                        // The name written by writeToParcel becomes the rule again through
                        // valueOf.
                        false -> AgeCheckRule.valueOf(parcel.readString()!!)
                    }
            )
        }

        override fun newArray(size: Int): Array<CountryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryResponse> = Creator()
    }
}
