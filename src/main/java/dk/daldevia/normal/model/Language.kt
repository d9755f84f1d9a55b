/*
 * Holds a Parcelable language-and-country setting, built directly or from a CountryResponse. It
 * writes itself to a Parcel, including the nested CountryCode and the AgeCheckRule enum, in one
 * fixed field order.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class Language(
    val language: String,
    val country: String,
    val countryCode: CountryCode,
    val minimumAgeLimit: Int,
    val ageCheckRule: AgeCheckRule
) : Parcelable {

    /**
     * The CountryCode label joins code and name with a space, so code DK with name Denmark gives
     * "DK Denmark"; a null rule becomes NONE.
     */
    constructor(country: CountryResponse) : this(
        country.code,
        country.name,
        CountryCode(country.countryCode, "${country.countryCode} ${country.name}"),
        country.minimumAge,
        country.ageCheckRule ?: AgeCheckRule.NONE
    )

    override fun describeContents() = 0

    /**
     * The private constructor must read fields in this exact order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(language)
        out.writeString(country)
        countryCode.writeToParcel(out, i)
        out.writeInt(minimumAgeLimit)
        // Written by name so that valueOf can restore the constant.
        out.writeString(ageCheckRule.name)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language = Language(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Language>(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        CountryCode.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        AgeCheckRule.valueOf(parcel.readString()!!)
    )
}
