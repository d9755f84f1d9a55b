/*
 * Read-only value pairing a token string with a refreshToken string.
 */
package dk.daldevia.normal.model

data class RefreshTokenResponse(
    val token: String,
    val refreshToken: String
)
