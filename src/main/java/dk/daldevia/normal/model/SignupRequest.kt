/*
 * Request value grouping a phone number string with iv and key strings.
 */
package dk.daldevia.normal.model

data class SignupRequest(
    val phoneNumber: String,
    val iv: String,
    val key: String
)
