/*
 * Carries a trophy's display data in a form that can cross Android Parcels, filled either field by
 * field or by copying from a TrophiesResponse. writeToParcel lays the fields out in one fixed
 * order, and Creator reads them back in that same order, so both must change together. Each
 * nullable image is preceded by an int flag, 0 for null and 1 when the image's own data follows.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Used as a parcelable instead of {@link TrophiesResponse}
 */
data class TrophyPretty(
        var id: Int = 0,
        var numberOfItems: Int = 0,
        var progressCount: Int = 0,

        var seen: Boolean = false,

        var iconImage: IconImage? = null,
        var frontPageImage: FrontPageImage? = null,
        var title: String? = null,
        var description: String? = null,
        var currentLevel: Int = 0,
        var currentLevelProgress: Double = 0.0,
        var frontPageImageEmpty: FrontPageImageEmpty? = null,
        var frontPageImageFilled: FrontPageImageFilled? = null,
        var nextLevelDescription: String = "",
        var numberOfLevels: Int = 0,
        var roomId: Int = 0

) : Parcelable {
    /**
     * Passes the response's fields positionally, so their order must match the primary
     * constructor's parameter list.
     */
    constructor(trophiesResponse: TrophiesResponse) : this(trophiesResponse.id,
            trophiesResponse.numberOfItems,
            trophiesResponse.progressCount,

            trophiesResponse.seen,

            trophiesResponse.iconImage,
            trophiesResponse.frontPageImage,
            trophiesResponse.title,
            trophiesResponse.description,
            trophiesResponse.currentLevel,
            trophiesResponse.currentLevelProgress,
            trophiesResponse.frontPageImageEmpty,
            trophiesResponse.frontPageImageFilled,
            trophiesResponse.nextLevelDescription,
            trophiesResponse.numberOfLevels,
            trophiesResponse.roomId)

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is the parcel format; adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(numberOfItems)
        out.writeInt(progressCount)

        // The Boolean travels as an int; the reader treats any nonzero value as true.
        out.writeInt(if (seen) 1 else 0)

        // A null icon writes only the flag 0, so the reader sees 0 and consumes nothing more for
        // this field.
        if (iconImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            iconImage!!.writeToParcel(out, flags)
        }

        if (frontPageImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontPageImage!!.writeToParcel(out, flags)
        }

        // writeString accepts null, so a missing title or description reads back as null.
        out.writeString(title)
        out.writeString(description)
        out.writeInt(currentLevel)
        out.writeDouble(currentLevelProgress)

        if (frontPageImageEmpty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontPageImageEmpty!!.writeToParcel(out, flags)
        }

        if (frontPageImageFilled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontPageImageFilled!!.writeToParcel(out, flags)
        }

        // The reader unwraps this string with !!, so a null read here would throw.
        out.writeString(nextLevelDescription)
        out.writeInt(numberOfLevels)
        out.writeInt(roomId)
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the reads below run in exactly the
     * written order.
     */
    class Creator : Parcelable.Creator<TrophyPretty> {
        override fun createFromParcel(parcel: Parcel): TrophyPretty {
            return TrophyPretty(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),

                    parcel.readInt() != 0,

                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the nested icon from the current parcel position, directly after
                        // its flag.
                        IconImage.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FrontPageImage.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FrontPageImageEmpty.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FrontPageImageFilled.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        /**
         * Supplies the typed array Android uses when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<TrophyPretty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrophyPretty> = Creator()
    }
}
