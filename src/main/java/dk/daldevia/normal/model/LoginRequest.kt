package dk.daldevia.normal.model

/**
 * Content sent to login endpoint
 */
data class LoginRequest(val phoneNumber: String,
                        val iv: String,
                        val key: String)
