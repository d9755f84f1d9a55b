/*
 * Immutable value type grouping an integer id and an overlayColor string with a list of
 * ScratchGameImage entries.
 */
package dk.daldevia.normal.model

data class ScratchGameInfo(
    val id: Int,
    val overlayColor: String,
    val images: List<ScratchGameImage>)
