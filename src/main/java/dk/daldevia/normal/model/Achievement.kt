/*
 * Pairs a text with an active flag in one immutable value.
 */
package dk.daldevia.normal.model

data class Achievement(
        val text: String,
        val active: Boolean
)
