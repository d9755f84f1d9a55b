/*
 * Holds a single message string as the news-open response value.
 */
package dk.daldevia.normal.model

data class NewsOpenResponse(
        val message: String
)
