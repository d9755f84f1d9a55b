/*
 * Names a voucher by its integer id together with a source string.
 */
package dk.daldevia.normal.model

data class UseVoucherRequest(
        val voucherId: Int,
        val voucherSource: String
)
