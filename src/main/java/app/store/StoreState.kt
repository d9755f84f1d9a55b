package app.store

import dk.daldevia.normal.R
import dk.daldevia.normal.managers.StringResourceProvider
import dk.daldevia.normal.model.OpeningHoursDay
import dk.daldevia.normal.model.StoresResponse

/** A store as its list rows show it: its name, whether it is a favourite, and a text for each opening day. */
data class StoreState(
    val id: String,
    val name: String,
    var isFavorite: Boolean,
    val openingHours: List<OpeningHours>
) {
    data class OpeningHours(val text: String)

    companion object {
        @JvmStatic
        fun from(store: StoresResponse, texts: StringResourceProvider) =
            StoreState(store.id, store.name, store.isFavorite, store.openingHours.map { OpeningHours(openingHoursText(it, texts)) })

        /** "Monday 09:00–20:00", or "Sunday closed". */
        @JvmStatic
        fun openingHoursText(day: OpeningHoursDay, texts: StringResourceProvider): String =
            if (day.closed) {
                texts.getFormattedString(R.string.store_closed, day.getTranslatedDay(texts))
            } else {
                texts.getFormattedString(R.string.store_opening_hours, day.getTranslatedDay(texts), day.openTime, day.closeTime)
            }
    }
}
