package dk.daldevia.normal.model

/**
 * Response from login endpoint
 */
data class LoginResponse(val message: String?)
