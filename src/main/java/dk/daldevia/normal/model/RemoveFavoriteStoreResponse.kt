/*
 * Read-only wrapper around one message string, equal whenever the messages match.
 */
package dk.daldevia.normal.model

data class RemoveFavoriteStoreResponse(
    val message: String
)
