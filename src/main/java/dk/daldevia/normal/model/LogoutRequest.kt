package dk.daldevia.normal.model

/**
 * Content for sending logout request to server
 *
 * @param refreshtoken Refresh token
 * @param pushToken Push token
 */
data class LogoutRequest(val refreshtoken: String,
                         val pushToken: String)
