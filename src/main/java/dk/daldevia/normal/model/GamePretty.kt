/*
 * Holds one game's display data and passes it between Android components as a Parcelable. The
 * secondary constructor fills it from a GameOverviewResponse. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class GamePretty(
    var id : Int  = 0,
    var canPlay: Boolean = false,
    var title: String = "",
    var description: String = "",
    var imageUrl: String? = null,
    var active: Boolean = false,
    var minutesLeft: Int = 0,
    var gameType: GameType? = null
): Parcelable {
    constructor(gameOverviewResponse: GameOverviewResponse) : this() {
        this.id = gameOverviewResponse.id
        this.canPlay = gameOverviewResponse.canPlay
        this.title = gameOverviewResponse.title
        this.description = gameOverviewResponse.description
        this.imageUrl = gameOverviewResponse.overviewImageName.image
        // active copies canPlay rather than reading a separate response field, so the two always
        // start out equal.
        this.active = gameOverviewResponse.canPlay
        // Converts to whole minutes and truncates the remainder, so 150 seconds becomes 2 minutes.
        this.minutesLeft = TimeUnit.SECONDS.toMinutes(gameOverviewResponse.secondsToPlay).toInt()
        this.gameType = GameType.fromValue(gameOverviewResponse.gameType)

    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Booleans are stored as 1 or 0, and on reading any nonzero value counts as true.
        out.writeInt(if (canPlay) 1 else 0)
        out.writeString(title)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeInt(if (active) 1 else 0)
        out.writeInt(minutesLeft)
        // A flag int comes before gameType so that null survives the round trip, and a present
        // value is written by its enum name.
        if (gameType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gameType!!.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<GamePretty> {
        override fun createFromParcel(parcel: Parcel): GamePretty{
            return GamePretty(
                id = parcel.readInt(),
                canPlay = parcel.readInt() != 0,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                imageUrl = parcel.readString(),
                active = parcel.readInt() != 0,
                minutesLeft = parcel.readInt(),
                gameType = if (parcel.readInt() == 0) null else GameType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GamePretty?> {
            return arrayOfNulls(size)
        }

    }
}
