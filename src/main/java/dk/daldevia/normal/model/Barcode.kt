/*
 * Holds type, value and display value strings, each with a default so callers can omit it.
 */
package dk.daldevia.normal.model

data class Barcode(
        val type: String = "",
        val value: String = "",
        val displayValue: String = ""
)
