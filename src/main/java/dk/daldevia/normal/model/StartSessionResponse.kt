/*
 * Carries only a single string result value, with no further structure.
 */
package dk.daldevia.normal.model

data class StartSessionResponse(
    val result: String
)
