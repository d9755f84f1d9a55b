/*
 * Holds one message string, with value equality from the data class.
 */
package dk.daldevia.normal.model

data class AddFavoriteStoreResponse(
        val message: String
)
