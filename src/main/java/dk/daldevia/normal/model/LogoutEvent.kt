package dk.daldevia.normal.model

/**
 * Logout event
 *
 * @param logoutPurpose Purpose of logout
 */
data class LogoutEvent(val logoutPurpose: LogoutPurpose)
