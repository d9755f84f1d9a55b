/*
 * Read-only summary of one receipt: store name, purchase Date, Double grandTotal and receiptId.
 */
package dk.daldevia.normal.model

import java.util.Date

data class Receipt(
    val storeName: String,
    val purchaseDate: Date,
    val grandTotal: Double,
    val receiptId: String
)
