/*
 * Holds a reward's id, title, description and image, and passes them between Android components as
 * a Parcelable.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class GameReward(
        val id: Int,
        val title: String,
        val description: String,
        val image: String) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * All three strings are non-null, so they are written without null flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(image)
    }


    companion object CREATOR : Parcelable.Creator<GameReward> {
        /**
         * Reads fields in the order writeToParcel wrote them, and any null string fails the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): GameReward = GameReward(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                image = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GameReward?> {
            return arrayOfNulls(size)

        }

    }
}
