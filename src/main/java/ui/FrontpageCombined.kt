package ui

/**
 * The signed-in refresh result: frontpage, countries, user optional and app texts, in that order.
 */
data class FrontpageCombined<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
