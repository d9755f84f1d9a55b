/*
 * Carries a single nullable push token value, compared by content.
 */
package dk.daldevia.normal.model

data class DeletePushTokenRequest (
    val pushToken: String?
)
