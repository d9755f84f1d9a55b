/*
 * Holds the front page's counts, colours and image references as plain values.
 */
package dk.daldevia.normal.model

/**
 * Only badgeCount and lockedScreenBackgroundColor are nullable, and every other field is non-null.
 */
data class GetFrontpageResponse(
    val unreadNewsCount: Int,
    val playableGamesCount: Int,
    val newVouchersCount: Int,
    val newTrophiesCount: Int,
    val badgeCount: Int?,
    val backgroundColor: String,
    val backgroundImage: String,
    val backgroundImagePDF: String,
    val femaleImage: String,
    val femaleImagePDF: String,
    val maleImage: String,
    val maleImagePDF: String,
    val defaultGenderImage: String,
    val lockedScreenBackgroundColor : String?
)
