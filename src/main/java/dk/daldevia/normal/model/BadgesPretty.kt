/*
 * Groups four integer counts into one immutable value compared field by field.
 */
package dk.daldevia.normal.model

data class BadgesPretty(
        val unreadNews: Int,
        val gamesReady: Int,
        val unusedVouchers: Int,
        val newTrophies: Int
)
