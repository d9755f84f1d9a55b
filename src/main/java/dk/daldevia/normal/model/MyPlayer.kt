/*
 * Carries one player's level, name, rank and score, all nullable, plus a current-user flag.
 */
package dk.daldevia.normal.model

data class MyPlayer(
    val isCurrentUser: Boolean,
    val level: Int?,
    val name: String?,
    val rank: Int?,
    val score: Int?
)
