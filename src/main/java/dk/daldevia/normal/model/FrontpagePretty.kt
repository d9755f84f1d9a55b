/*
 * Holds the front page counters and styling in mutable fields with defaults for an empty instance;
 * the secondary constructor copies each value from a GetFrontpageResponse, renaming the counts as
 * it goes.
 */
package dk.daldevia.normal.model

data class FrontpagePretty(
    var unreadNews: Int = 0,
    var gamesReady: Int = 0,
    var unusedVouchers: Int = 0,

    var newTrophies: Int = 0,
    var backgroundColor: String = "#34d9c3",
    var backgroundImage: String = "",
    var femaleImage: String = "",
    var maleImage: String = "",
    var defaultGenderImage: Gender = Gender.NULL
) {

    constructor(frontpageResponse: GetFrontpageResponse) : this() {
        unreadNews = frontpageResponse.unreadNewsCount
        gamesReady = frontpageResponse.playableGamesCount
        unusedVouchers = frontpageResponse.newVouchersCount
        newTrophies = frontpageResponse.newTrophiesCount

        backgroundColor = frontpageResponse.backgroundColor
        backgroundImage = frontpageResponse.backgroundImage
        femaleImage = frontpageResponse.femaleImage
        maleImage = frontpageResponse.maleImage
        // An empty name falls back to MALE, so the NULL default never remains; otherwise the
        // uppercased name must match a Gender constant, so "male" gives MALE and an unmatched name
        // makes valueOf throw.
        defaultGenderImage = if (frontpageResponse.defaultGenderImage.isNotEmpty()) (Gender.valueOf(frontpageResponse.defaultGenderImage.uppercase())) else Gender.MALE
    }
}
