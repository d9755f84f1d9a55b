/*
 * Immutable value type pairing an image string and a thumbnail string with a winRequired flag.
 */
package dk.daldevia.normal.model

data class ScratchGameImage(
    val image: String,
    val thumbnail: String,
    val winRequired: Boolean
)
