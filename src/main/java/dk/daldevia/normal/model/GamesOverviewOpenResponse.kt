/*
 * Wraps a single message string and has no behaviour of its own.
 */
package dk.daldevia.normal.model

data class GamesOverviewOpenResponse(
        val message: String
)
