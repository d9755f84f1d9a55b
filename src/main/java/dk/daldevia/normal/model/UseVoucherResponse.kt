/*
 * Holds one message string as the reply to using a voucher.
 */
package dk.daldevia.normal.model

data class UseVoucherResponse(
        val message: String
)
