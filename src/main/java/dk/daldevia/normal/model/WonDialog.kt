/*
 * Holds dialog texts and an item id, all defaulting to empty strings.
 */
package dk.daldevia.normal.model

data class WonDialog(
        val title: String = "",
        val body: String = "",
        val button: String = "",
        val itemId: String = ""
)
