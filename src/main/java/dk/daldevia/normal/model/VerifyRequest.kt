/*
 * Carries a phone number, its verification code and a country together as one immutable request
 * value.
 */
package dk.daldevia.normal.model

data class VerifyRequest(val phoneNumber: String, val code: String, val country: String)
