/*
 * Read-only wrapper around a single refreshtoken string, equal whenever the strings match.
 */
package dk.daldevia.normal.model

data class RefreshTokenRequest(
    val refreshtoken: String
)
