/*
 * Request value carrying campaign, level, score, didCatch and the iv and key strings, while name,
 * voucherWonId and didCatchKey may be null.
 */
package dk.daldevia.normal.model

data class SetGamePlayedWithScoreRequest(val campaignId: Int, val level: Int, val name: String?, val score: Int, val iv: String, val key: String, val voucherWonId: Int?, val didCatch: Boolean, val didCatchKey: String?)
