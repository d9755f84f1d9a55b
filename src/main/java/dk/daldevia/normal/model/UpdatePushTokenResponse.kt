/*
 * Holds one non-null message string, with data-class equality, copy and toString.
 */
package dk.daldevia.normal.model

data class UpdatePushTokenResponse(
    val message: String
)
