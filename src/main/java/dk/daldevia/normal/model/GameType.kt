package dk.daldevia.normal.model

/**
 * The kind of a game in the games overview, one per start endpoint of RestService. The server
 * sends it as GameOverviewResponse.gameType; these strings are this project's choice.
 */
enum class GameType(val value: String) {
    WELVINOR("welvinor"),
    SCRATCH("scratch"),
    WEB("web"),
    YELLING("yelling"),
    WIN_RECEIPT("winreceipt"),
    QR("qr");

    companion object {
        /** The type whose value matches, ignoring case; null for an unknown one. */
        fun fromValue(value: String?): GameType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
