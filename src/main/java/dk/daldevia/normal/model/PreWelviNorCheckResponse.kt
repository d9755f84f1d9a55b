/*
 * Holds a voucher id that is nullable, so it may be absent.
 */
package dk.daldevia.normal.model

data class PreWelviNorCheckResponse (val voucherId: Int?)
