package na

import com.google.gson.annotations.SerializedName

/** The kind of a trophy, read from TrophyResponse's "type"; an unknown value reads as null. */
enum class TrophyType {
    @SerializedName("campaign") CAMPAIGN,
    @SerializedName("achievement") ACHIEVEMENT
}
