/*
 * Read-only wrapper around one storeId string, equal whenever the ids match.
 */
package dk.daldevia.normal.model

data class RemoveFavoriteStoreRequest(
    val storeId: String
)
