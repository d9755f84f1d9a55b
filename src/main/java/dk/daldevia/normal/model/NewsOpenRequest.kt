/*
 * Wraps a single news id string as a request value.
 */
package dk.daldevia.normal.model

data class NewsOpenRequest(
        val newsId: String
)
