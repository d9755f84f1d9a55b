package dk.daldevia.normal.model

/**
 * Response from logout endpoint
 */
data class LogoutResponse(val message: String)
