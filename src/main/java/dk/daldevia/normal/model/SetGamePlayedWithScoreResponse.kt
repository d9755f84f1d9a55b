/*
 * Response value pairing a message string with a GameReward that may be null.
 */
package dk.daldevia.normal.model

data class SetGamePlayedWithScoreResponse(
    val message: String,
    val reward: GameReward?
)
