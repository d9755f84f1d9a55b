/*
 * Carries trophy display data that can be built from a HomeTrophiesResponse and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order, with presence flags for the nullable seen and image values.
 * CREATOR exposes the Creator under the static name Android looks up.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class MenuTrophyPretty(
        var id: Int = 0,
        var triggerType: String? = null,
        var numberOfItems: Int = 0,
        var trophyCount: Int = 0,
        var progressCount: Int = 0,
        var seen: Boolean? = null,
        var iconImage: IconImage? = null,
        var frontPageImage: FrontPageImage? = null,
        var title: String? = null,
        var description: String? = null
) : Parcelable {

    /**
     * triggerType and progressCount are not copied from the response, so they keep their defaults
     * of null and 0.
     */
    constructor(trophiesResponse: HomeTrophiesResponse) : this() {
        id = trophiesResponse.id
        numberOfItems = trophiesResponse.numberOfItems
        trophyCount = trophiesResponse.trophyCount
        seen = trophiesResponse.seen
        iconImage = trophiesResponse.iconImage
        frontPageImage = trophiesResponse.frontPageImage
        title = trophiesResponse.title
        description = trophiesResponse.description
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(triggerType)
        out.writeInt(numberOfItems)
        out.writeInt(trophyCount)
        out.writeInt(progressCount)
        // Writes a flag and then the value: seen = false writes 1 then 0, while null writes only
        // 0.
        if (seen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (seen!!) 1 else 0)
        }
        if (iconImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested image is written inline, so the reader must call the matching CREATOR at
            // this same position.
            iconImage!!.writeToParcel(out, flags)
        }
        if (frontPageImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontPageImage!!.writeToParcel(out, flags)
        }
        out.writeString(title)
        out.writeString(description)

    }

    class Creator : Parcelable.Creator<MenuTrophyPretty> {

        /**
         * Construct object from given Parcel
         */
        override fun createFromParcel(parcel: Parcel): MenuTrophyPretty {
            val id = parcel.readInt()
            val triggerType = parcel.readString()
            val numberOfItems = parcel.readInt()
            val trophyCount = parcel.readInt()
            val progressCount = parcel.readInt()
            // The second readInt runs only when the flag is nonzero, which mirrors the writer and
            // keeps later reads aligned.
            val seen = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasIcon = parcel.readInt() != 0
            val icon = if (hasIcon) IconImage.CREATOR!!.createFromParcel(parcel) else null
            val hasFrontPageImage = parcel.readInt() != 0
            val frontPageImage = if (hasFrontPageImage) FrontPageImage.CREATOR!!.createFromParcel(parcel) else null
            val title = parcel.readString()
            val description = parcel.readString()
            // Arguments are positional and must follow the primary constructor's field order.
            return MenuTrophyPretty(id, triggerType, numberOfItems, trophyCount, progressCount, seen, icon, frontPageImage, title, description)
        }

        override fun newArray(size: Int): Array<MenuTrophyPretty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MenuTrophyPretty> = Creator()
    }
}
