/*
 * Immutable value type bundling a played-game id, its ScratchGameInfo, a wonType string and two
 * FrontPageImage results, plus a GameReward that may be null, so readers must handle a response
 * without one.
 */
package dk.daldevia.normal.model

data class ScratchGameResponse(val gamePlayedId: Int,
                               val game: ScratchGameInfo,
                               val wonType: String,
                               val wonResultImage: FrontPageImage,
                               val lostResultImage: FrontPageImage,
                               val reward: GameReward?)
