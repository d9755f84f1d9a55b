/*
 * Carries one integer campaign id as a request value.
 */
package dk.daldevia.normal.model

data class PreWelviNorCheckRequest(val campaignId: Int)
