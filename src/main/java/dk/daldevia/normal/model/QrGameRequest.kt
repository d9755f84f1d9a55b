/*
 * Read-only value pairing a code string with a gamePlayedId, compared field by field.
 */
package dk.daldevia.normal.model

data class QrGameRequest(
    val code: String,
    val gamePlayedId: String
)
