/*
 * Holds four required strings together as one data class value.
 */
package dk.daldevia.normal.model

data class Optionals(
        val orderNumber: String,
        val storeRegNumber: String,
        val headerText: String,
        val footerText: String
)
