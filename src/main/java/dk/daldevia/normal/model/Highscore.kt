/*
 * Holds one leaderboard row, with a flag marking the current user's entry.
 */
package dk.daldevia.normal.model

data class Highscore(
    val isCurrentUser: Boolean,
    val level: Int,
    val name: String,
    val rank: Int,
    val score: Int
)
