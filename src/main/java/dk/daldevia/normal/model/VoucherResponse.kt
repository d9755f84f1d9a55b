/*
 * Pairs a list of vouchers with an integer start index value.
 */
package dk.daldevia.normal.model

data class VoucherResponse(
        val vouchers: List<Voucher>,
        val voucherStartIndex: Int
)
