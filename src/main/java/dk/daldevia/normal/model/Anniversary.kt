/*
 * Carries an optional name and date through Android parcels. writeToParcel and Creator must keep
 * the same field order, or the fields come back wrong.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Anniversary(val name: String? = null, val date: Date? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeSerializable(date)
    }

    class Creator : Parcelable.Creator<Anniversary> {
        override fun createFromParcel(parcel: Parcel): Anniversary {
            // Reads in the order written: the name string first, then the serialized date, cast
            // back to a nullable Date.
            return Anniversary(parcel.readString(), parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<Anniversary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Anniversary> = Creator()
    }
}
