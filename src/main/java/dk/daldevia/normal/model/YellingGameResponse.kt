package dk.daldevia.normal.model

/**
 * Shaped like ScratchGameResponse: both result images are always present, but reward may be null.
 */
data class YellingGameResponse(val gamePlayedId: Int,
                               val game: YellingGameInfo,
                               val wonType: String,
                               val wonResultImage: FrontPageImage,
                               val lostResultImage: FrontPageImage,
                               val reward: GameReward?)
