/*
 * Immutable wrapper for a single message string that may be null.
 */
package dk.daldevia.normal.model

data class TrophiesSeenResponse(
        val message: String?
)
