/*
 * Carries a single read-only count value, compared by value as a data class.
 */
package dk.daldevia.normal.model

data class UnseenTrophiesCountResponse(
    val count: Int
)
