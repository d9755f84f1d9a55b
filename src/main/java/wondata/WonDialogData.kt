package wondata

import android.os.Parcelable
import dk.daldevia.normal.model.BalloonColor
import dk.daldevia.normal.model.WonDialog
import kotlinx.parcelize.Parcelize

/** A won trophy's dialog (TrophyResponse.wonDialog) with the colour of its balloon. */
@Parcelize
data class WonDialogData(
    val title: String,
    val body: String,
    val button: String,
    val itemId: String,
    val balloonColor: BalloonColor
) : Parcelable {
    constructor(wonDialog: WonDialog, balloonColor: BalloonColor) :
        this(wonDialog.title, wonDialog.body, wonDialog.button, wonDialog.itemId, balloonColor)
}
