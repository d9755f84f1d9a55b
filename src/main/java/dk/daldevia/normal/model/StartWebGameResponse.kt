package dk.daldevia.normal.model

/**
 * A started web game: the played id to report back and the page that runs the game.
 */
data class StartWebGameResponse(val gamePlayedId: Int,
                                val url: String)
