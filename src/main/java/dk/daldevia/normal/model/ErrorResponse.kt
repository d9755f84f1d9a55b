/*
 * Every field defaults when omitted; statusCode starts at 0, not null.
 */
package dk.daldevia.normal.model

data class ErrorResponse(var message: String? = null,
                         val code: Int? = null,
                         var statusCode: Int? = 0)
