/*
 * Turns a NewsResponse into a mutable, parcelable news model. The secondary constructor copies
 * each field and passes the link through withHttpsScheme. getLocalActivationDate formats the date
 * with a resource pattern and the LanguageManager locale. writeToParcel and CREATOR move the
 * object through a Parcel, and they must keep the same field order: id, date, title, appetizer,
 * body, read flag, link, then the image's own fields.
 */
package dk.daldevia.normal.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dk.daldevia.normal.R
import dk.daldevia.normal.managers.LanguageManager
import extensions.formatDate
import stringutils.withHttpsScheme
import java.util.Date

data class NewsPretty(
        var id: Int = 0,
        var activationDate: Date? = null,
        var title: String = "",
        var appetizer: String = "",
        var newsBody: String = "",
        var newsRead: Boolean = false,
        var link: String? = null,
        var image:Image = Image("",""),
) : Parcelable {

    /**
     * Starts from the all-default primary constructor, then overwrites every property; a null link
     * stays null because the safe call skips withHttpsScheme.
     */
    constructor(newsResponse: NewsResponse) : this() {
        id = newsResponse.id
        activationDate = newsResponse.activationDate
        title = newsResponse.title
        appetizer = newsResponse.appetizer
        newsBody = newsResponse.newsBody
        link = newsResponse.link?.withHttpsScheme()
        newsRead = newsResponse.newsRead
        image = newsResponse.image
    }

    /**
     * Looks up the pattern first, then returns null when activationDate is null; otherwise
     * formatDate applies that pattern with the LanguageManager locale.
     */
    fun getLocalActivationDate(context: Context): String? =
        context.getString(R.string.news_activiated_date_pattern).let { pattern ->
            activationDate?.formatDate(pattern, LanguageManager.INSTANCE.locale)
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null date is written as well and comes back as null through the nullable cast in
        // CREATOR.
        out.writeSerializable(activationDate)
        out.writeString(title)
        out.writeString(appetizer)
        out.writeString(newsBody)
        // Booleans go in as 1 or 0; CREATOR treats any nonzero int as true.
        out.writeInt(if (newsRead) 1 else 0)
        out.writeString(link)
        // Image appends its fields inline, matching Image.CREATOR.createFromParcel at the same
        // point in the read order.
        image.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsPretty> {
            // Reads in exactly the write order; null title, appetizer or body strings fall back to
            // empty, while link stays nullable.
            override fun createFromParcel(parcel: Parcel) = NewsPretty(
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readString(),
                    Image.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<NewsPretty>(size)
        }
    }
}
