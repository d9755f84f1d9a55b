/*
 * Carries a finished game's points, level and voucher outcome between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep one field order: points, level, catch flag, then
 * the optional voucher id.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class GameEndedState(
    var points: Int = 0,
    var level: Int = 0,
    var didCatchVoucher: Boolean = false,
    var voucherId: Int? = null
) : Parcelable {

    /**
     * The voucher id is supplied separately by the caller rather than taken from gameEnded.
     */
    constructor(gameEnded: GameEnded, voucherId: Int?) : this() {
        this.points = gameEnded.points
        this.level = gameEnded.level
        this.didCatchVoucher = gameEnded.didCatchVoucher
        this.voucherId = voucherId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points)
        dest.writeInt(level)
        // The flag is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt((if (didCatchVoucher) 1 else 0))
        // A presence flag precedes the voucher id; a missing id is written as a single 0
        val voucherId = this.voucherId
        if (voucherId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(voucherId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameEndedState> = object : Parcelable.Creator<GameEndedState> {
            override fun createFromParcel(`in`: Parcel): GameEndedState {
                // Arguments are evaluated left to right, so reads follow the write order, and the
                // id is read only after a nonzero presence flag: ints 120, 3, 1, 1, 42 give points
                // 120, level 3, caught, voucher 42.
                return GameEndedState(
                        `in`.readInt(), `in`.readInt(), `in`.readInt() != 0,
                        if (`in`.readInt() != 0) `in`.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<GameEndedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
