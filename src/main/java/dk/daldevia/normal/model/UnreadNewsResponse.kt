/*
 * Holds one read-only integer count, with data-class equality and copy.
 */
package dk.daldevia.normal.model

data class UnreadNewsResponse(
    val count: Int
)
