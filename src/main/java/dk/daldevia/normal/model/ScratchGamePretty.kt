/*
 * Immutable value type pairing a list of GameData with an integer strikes count.
 */
package dk.daldevia.normal.model

import gamedata.GameData

data class ScratchGamePretty (val data: List<GameData>, val strikes: Int)
