/*
 * Request value carrying a gamePlayedId, where didWin falls back to false when the caller leaves
 * it out.
 */
package dk.daldevia.normal.model

data class SetGamePlayedRequest(val gamePlayedId: Int, val didWin: Boolean = false)
