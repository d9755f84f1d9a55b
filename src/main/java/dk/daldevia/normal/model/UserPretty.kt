/*
 * UserPretty holds a user's profile as display-ready values for screens, and moves between Android
 * components as a Parcelable. It can be built from a UserResponse, which turns the response's
 * dates into formatted strings. It can also be built from plain values, or changed later through
 * the date setters. Birthday strings use the pattern from dateFormat and the LanguageManager
 * locale. writeToParcel and Creator.createFromParcel must handle the fields in the same order and
 * with the same types.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import dk.daldevia.normal.managers.LanguageManager
import dk.daldevia.normal.managers.PrefsManager
import extensions.formatDate
import extensions.formatDateInLocale
import java.util.Date
import java.util.Locale

data class UserPretty(
    var phone: String? = null,
    var name: String? = null,
    var birthday: String? = null,
    var birthdayDate: Date? = null,
    var gender: Gender = Gender.NULL,
    var email: String? = null,
    var country: String = PrefsManager.language,
    var countryName: String = "",
    var getMarketing: Boolean = false,
    var specialDay: String? = null,
    var specialDate: String? = null,
    var selvaniaId: String? = null,
    var creditCardCount: Int = 0,
    var haveAddedCreditCard: Boolean = false,
    var canChangeLanguage: Boolean = true
) : Parcelable {
    /**
     * Declared in the body, not the primary constructor, so it is left out of equals, hashCode,
     * copy and toString, and it is not parcelled.
     */
    private val dateFormat = DateFormat()

    /**
     * Gender.valueOf throws IllegalArgumentException when the uppercased response gender names no
     * Gender constant. specialDay and specialDate come only from the first anniversary; a null or
     * empty list leaves both null. haveAddedCreditCard is derived from the count, so 3 cards gives
     * true and 0 gives false.
     */
    constructor(user: UserResponse) : this() {
        phone = user.phoneNumber
        gender = Gender.valueOf(user.gender.toString().uppercase(Locale.getDefault()))
        name = user.name
        email = user.email
        country = PrefsManager.language
        getMarketing = user.getMarketing
        birthday = formatBirthday(user)
        birthdayDate = user.birthday
        specialDay = user.anniversaries?.firstOrNull()?.name
        specialDate = user.anniversaries?.firstOrNull()?.date?.formatDate("d. MMMM yyyy")
        selvaniaId = user.selvaniaId
        creditCardCount = user.creditCardCount
        haveAddedCreditCard = user.creditCardCount > 0
        canChangeLanguage = user.canChangeCountry
        countryName = user.countryName
    }

    // Java callers pass the default-argument mask: each set bit (1 = phone ... 16384 = canChangeLanguage) takes that default.
    constructor(phone: String?, name: String?, birthday: String?, birthdayDate: Date?, gender: Gender?, email: String?, country: String?,
                countryName: String?, getMarketing: Boolean, specialDay: String?, specialDate: String?, selvaniaId: String?,
                creditCardCount: Int, haveAddedCreditCard: Boolean, canChangeLanguage: Boolean, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else phone, if (mask and 2 != 0) null else name, if (mask and 4 != 0) null else birthday,
        if (mask and 8 != 0) null else birthdayDate, if (mask and 16 != 0 || gender == null) Gender.NULL else gender,
        if (mask and 32 != 0) null else email, if (mask and 64 != 0 || country == null) PrefsManager.language else country,
        if (mask and 128 != 0 || countryName == null) "" else countryName, if (mask and 256 != 0) false else getMarketing,
        if (mask and 512 != 0) null else specialDay, if (mask and 1024 != 0) null else specialDate,
        if (mask and 2048 != 0) null else selvaniaId, if (mask and 4096 != 0) 0 else creditCardCount,
        if (mask and 8192 != 0) false else haveAddedCreditCard, if (mask and 16384 != 0) true else canChangeLanguage)

    /**
     * Returns "" when the response has no birthday or when formatting gives null, so the
     * constructor never stores a null birthday string.
     */
    private fun formatBirthday(response: UserResponse): String {
        val birthday = response.birthday
        if (birthday != null) {
            val formatted = birthday.formatDateInLocale(dateFormat.birthdayPattern, LanguageManager.INSTANCE.locale)
            if (formatted != null) {
                return formatted
            }
        }
        return ""
    }

    /**
     * Only the display string changes here; birthdayDate keeps its old value.
     */
    fun setBirthday(date: Date) {
        birthday = date.formatDateInLocale(dateFormat.birthdayPattern, LanguageManager.INSTANCE.locale)
    }

    /**
     * The pattern has no year, unlike the "d. MMMM yyyy" used when building from a UserResponse.
     */
    fun setSpecialDate(date: Date) {
        specialDate = date.formatDate("d. MMMM")
    }

    /**
     * Booleans are written as 1 or 0 ints, and gender is written by its constant name so that
     * Creator can restore it with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(name)
        out.writeString(birthday)
        out.writeSerializable(birthdayDate)
        out.writeString(gender.name)
        out.writeString(email)
        out.writeString(country)
        out.writeString(countryName)
        out.writeInt(if (getMarketing) 1 else 0)
        out.writeString(specialDay)
        out.writeString(specialDate)
        out.writeString(selvaniaId)
        out.writeInt(creditCardCount)
        out.writeInt(if (haveAddedCreditCard) 1 else 0)
        out.writeInt(if (canChangeLanguage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserPretty> {
        /**
         * Reads must follow the write order exactly. The !! on gender, country and countryName
         * relies on writeToParcel taking those from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): UserPretty {
            return UserPretty(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                Gender.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns slots filled with null; the framework fills them in later.
         */
        override fun newArray(size: Int): Array<UserPretty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPretty> = Creator()
    }
}
