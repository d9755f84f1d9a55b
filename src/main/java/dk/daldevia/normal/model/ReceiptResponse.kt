/*
 * Read-only full receipt: ids, purchase time, totals, merchant, barcode, optionals, lists of lines
 * and payments, and vatRates as a string-to-string map.
 */
package dk.daldevia.normal.model

import java.util.Date

data class ReceiptResponse(
    val receiptId: String,
    val merchantId: String,
    val purchaseDateTime: Date,
    val grandTotal: GrandTotal,
    val merchant: Merchant,
    val barcode: Barcode,
    val optionals: Optionals,
    val receiptLines: List<ReceiptLine>,
    val payments: List<Payment>,
    val vatRates: Map<String, String>
)
