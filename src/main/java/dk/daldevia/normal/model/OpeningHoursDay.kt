/*
 * Describes one day's opening hours, with open and close times as plain strings and a closed flag.
 * getTranslatedDay maps English day names to localized text through StringResourceProvider.
 * writeToParcel and CREATOR pass the value through a Parcel in the same field order.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import dk.daldevia.normal.R
import dk.daldevia.normal.managers.StringResourceProvider

data class OpeningHoursDay(
    val day: String,
    val closed: Boolean,
    val openTime: String,
    val closeTime: String
): Parcelable {

    /**
     * Matching is exact and case-sensitive, so "saturday" or any unknown name returns an empty
     * string instead of a resource.
     */
    fun getTranslatedDay(textManager: StringResourceProvider): String {
        return when (day) {
            "Saturday" -> textManager.getFormattedString(R.string.store_open_day_saturday)
            "Monday" -> textManager.getFormattedString(R.string.store_open_day_monday)
            "Sunday" -> textManager.getFormattedString(R.string.store_open_day_sunday)
            "Wednesday" -> textManager.getFormattedString(R.string.store_open_day_wednesday)
            "Tuesday" -> textManager.getFormattedString(R.string.store_open_day_tuesday)
            "Thursday" -> textManager.getFormattedString(R.string.store_open_day_thursday)
            "Friday" -> textManager.getFormattedString(R.string.store_open_day_friday)
            else -> ""
        }

    }


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(day)
        // Stored as 1 or 0; CREATOR reads any nonzero value back as true.
        out.writeInt(if (closed) 1 else 0)
        out.writeString(openTime)
        out.writeString(closeTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpeningHoursDay> {
            // Reads day, closed flag, open time and close time in write order; a null string read
            // from the parcel becomes empty.
            override fun createFromParcel(parcel: Parcel) = OpeningHoursDay(
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<OpeningHoursDay>(size)
        }
    }
}
