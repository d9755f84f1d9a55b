/*
 * Holds a total amount, its VAT and its currency as plain values.
 */
package dk.daldevia.normal.model

data class GrandTotal(
    val value: Double,
    val vat: Double,
    val currency: String
)
