/*
 * Read-only receipt line; amount is an Int count held beside separate itemPrice and totalPrice
 * objects.
 */
package dk.daldevia.normal.model

data class ReceiptLine(
    val name: String,
    val itemNumber: String,
    val itemPrice: ItemPrice,
    val totalPrice: TotalPrice,
    val amount: Int
)
