/*
 * Groups a numeric value and VAT as Doubles with a currency string.
 */
package dk.daldevia.normal.model

data class TotalPrice(
    val value: Double,
    val vat: Double,
    val currency: String
)
