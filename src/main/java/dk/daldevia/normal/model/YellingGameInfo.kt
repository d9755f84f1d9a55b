/*
 * Pairs an integer id with one sentence string; both are required.
 */
package dk.daldevia.normal.model

data class YellingGameInfo(val id: Int, val sentence: String)
