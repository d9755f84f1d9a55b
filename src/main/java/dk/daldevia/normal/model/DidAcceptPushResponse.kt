/*
 * Carries a single boolean result, compared by value as a data class.
 */
package dk.daldevia.normal.model

data class DidAcceptPushResponse (
    val result: Boolean
)
