/*
 * Data holder carrying only an integer campaign identifier.
 */
package dk.daldevia.normal.model

data class StartGameRequest(
    val campaignId: Int
)
