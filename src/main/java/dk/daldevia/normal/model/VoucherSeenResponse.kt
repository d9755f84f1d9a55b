/*
 * Wraps a single message string, the only field of this response.
 */
package dk.daldevia.normal.model

data class VoucherSeenResponse(
        val message: String
)
