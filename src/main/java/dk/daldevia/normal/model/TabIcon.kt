package dk.daldevia.normal.model

import com.google.gson.annotations.SerializedName
import dk.daldevia.normal.R

/**
 * The icon of a trophy's tab, read from TrophyResponse's "tabIcon" by balloon colour. activeIcon
 * is a drawable id; an unknown value reads as null.
 */
enum class TabIcon(val activeIcon: Int) {
    @SerializedName("yellow") YELLOW(R.drawable.ic_yellow_ballon),
    @SerializedName("beige") BEIGE(R.drawable.ic_beige_ballon),
    @SerializedName("pink") PINK(R.drawable.ic_pink_ballon),
    @SerializedName("turquoise") TURQUOISE(R.drawable.ic_turquoise_ballon)
}
