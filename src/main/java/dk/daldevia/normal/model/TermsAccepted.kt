/*
 * Holds one boolean flag recording whether terms were accepted.
 */
package dk.daldevia.normal.model

data class TermsAccepted(
    val accepted: Boolean
)
