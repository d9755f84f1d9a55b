/*
 * Holds the boolean result of an update and a token that may be null.
 */
package dk.daldevia.normal.model

data class UpdateUserResponse(
        val result: Boolean,
        val token: String?
)
