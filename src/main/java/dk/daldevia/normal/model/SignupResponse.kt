/*
 * Response value pairing a message string with an integer code.
 */
package dk.daldevia.normal.model

data class SignupResponse(val message: String, val code: Int)
