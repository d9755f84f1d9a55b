/*
 * Holds a price value with a separate vat figure and a currency string.
 */
package dk.daldevia.normal.model

data class ItemPrice(
    val value: Double,
    val vat: Double,
    val currency: String
)
