/*
 * Wraps one non-null message string as a value-compared data class.
 */
package dk.daldevia.normal.model

data class DeletePushTokenResponse (
    val message: String
)
