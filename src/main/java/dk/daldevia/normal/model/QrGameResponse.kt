/*
 * Read-only value pairing a text message with an integer code.
 */
package dk.daldevia.normal.model

data class QrGameResponse(
    val message: String,
    val code: Int
)
