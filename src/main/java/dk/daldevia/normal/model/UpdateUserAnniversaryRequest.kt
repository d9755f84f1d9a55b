/*
 * Holds an optional name and date string that can be parcelled; a second constructor builds the
 * string from a Date.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import extensions.formatDate
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class UpdateUserAnniversaryRequest (
    var name: String? = null,
    var date: String? = null
) : Parcelable {
    constructor(name: String? = null, date: Date?) : this() {
        this.name = name
        // A null Date leaves date null; otherwise it becomes year, month and day joined by
        // hyphens.
        this.date = date?.formatDate("yyyy-MM-dd")
    }
}
