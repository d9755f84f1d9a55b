/*
 * Response value holding one status string, which is private, so outside code sees it only through
 * equals, hashCode and toString.
 */
package dk.daldevia.normal.model

data class SetGamePlayedResponse (private val status: String)
