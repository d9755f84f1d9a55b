/*
 * Wraps exactly one WinReceiptGame as the whole response object.
 */
package dk.daldevia.normal.model

data class WinReceiptResponse(
        val game: WinReceiptGame
)
