/*
 * Holds one store id string, with value equality from the data class.
 */
package dk.daldevia.normal.model

data class AddFavoriteStoreRequest(
        val storeId: String
)
