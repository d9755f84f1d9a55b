/*
 * Immutable description of one game in an overview: identity, text, image, last played date, and
 * availability through canPlay and secondsToPlay.
 */
package dk.daldevia.normal.model

import java.util.Date

data class GameOverviewResponse (
    val id: Int,
    val gameType: String,
    val gameId: Int,
    val hoursBetweenGame: Int,
    val title: String,
    val description: String,
    val overviewImageName: FrontPageImage,
    val playedDate: Date,
    val canPlay: Boolean,
    val secondsToPlay: Long
)
