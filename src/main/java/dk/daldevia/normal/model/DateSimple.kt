/*
 * Holds a calendar date as separate year, month and day integers.
 */
package dk.daldevia.normal.model

data class DateSimple(
    val year: Int,
    val month: Int,
    val day: Int
)
