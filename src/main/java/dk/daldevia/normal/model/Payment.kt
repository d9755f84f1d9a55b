/*
 * Bundles a payment's type, a Double price with its currency, and card details.
 */
package dk.daldevia.normal.model

data class Payment(
        val paymentType: String,
        val priceValue: Double,
        val priceCurrency: String,
        val cardName: String,
        val truncatedCardNumber: String
)
