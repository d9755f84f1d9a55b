/*
 * Wraps any value, including null, in a data class, directly or through asOptional.
 */
package dk.daldevia.normal.model

data class Optional<T>(val value: T)

fun <T> T.asOptional(): Optional<T> = Optional(this)
