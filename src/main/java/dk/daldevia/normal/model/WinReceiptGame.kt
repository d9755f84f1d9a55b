/*
 * Groups a game's id, title and text with its competitions list.
 */
package dk.daldevia.normal.model

data class WinReceiptGame(
        val text: String,
        val title: String,
        val id: Int,
        val competitions: List<Competition>
)
