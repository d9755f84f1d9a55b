/*
 * Holds a news item as received and orders items by activation date.
 */
package dk.daldevia.normal.model

import java.util.Date

data class NewsResponse(val id: Int, val activationDate: Date,  val title: String,val appetizer: String,  val newsBody: String,val link: String?,  val newsRead: Boolean, val image:Image):Comparable<NewsResponse> {
    /**
     * Compares only activationDate, so items with equal dates compare as 0 even when other fields
     * differ.
     */
    override fun compareTo(other: NewsResponse): Int {
        return activationDate.compareTo(other.activationDate)
    }
}
