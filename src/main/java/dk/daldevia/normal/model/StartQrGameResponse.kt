/*
 * Holds the data of a started QR game and writes it to and reads it from a Parcel by hand, so it
 * can be passed between Android components. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order, and the optional reward is preceded by an int marker.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable

data class StartQrGameResponse(
    val gamePlayedId: Int,
    val game: QrCodeGameInfo,
    val wonType: String,
    val wonResultImage: FrontPageImage,
    val lostResultImage: FrontPageImage,
    val reward: GameReward?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(gamePlayedId)
            game.writeToParcel(out, flags)
            writeString(wonType)
            wonResultImage.writeToParcel(out, flags)
            lostResultImage.writeToParcel(out, flags)
            // A 0 marker means no reward follows and a 1 means reward data follows;
            // createFromParcel checks this marker before reading.
            if(reward == null) writeInt(0)
            else {
                writeInt(1)
                reward.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<StartQrGameResponse> {
        override fun createFromParcel(parcel: Parcel): StartQrGameResponse {
            // Arguments are read in exactly the order writeToParcel wrote them, so reordering
            // either side corrupts every later field.
            return StartQrGameResponse(
                parcel.readInt(),
                kotlinx.parcelize.parcelableCreator<QrCodeGameInfo>().createFromParcel(parcel),
                parcel.readString()!!,
                FrontPageImage.CREATOR.createFromParcel(parcel),
                FrontPageImage.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else GameReward.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StartQrGameResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartQrGameResponse> = StartQrGameResponse.Creator()
    }
}
