/*
 * Wraps the single message string of a card-deletion response.
 */
package dk.daldevia.normal.model

data class DeleteCreditCardResponse(
    val message: String
)
