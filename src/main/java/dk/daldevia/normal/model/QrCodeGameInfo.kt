/*
 * Parcelable text and style settings for a QR code game; all fields have defaults, so a
 * no-argument instance can be built.
 */
package dk.daldevia.normal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrCodeGameInfo(
    val id: String = "",
    val gameTitle: String = "",
    val gameText: String = "",
    val startButtonText: String = "",
    val startButtonColor: String? = null,
    val startButtonTextColor: String? = null,
    val gameTextColor: String = "",
    val backgroundColor: String? = null,
    val backgroundImageUrl: String? = null
) : Parcelable
