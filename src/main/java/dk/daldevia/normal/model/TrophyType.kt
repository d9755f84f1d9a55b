package dk.daldevia.normal.model

import com.google.gson.annotations.SerializedName

/** The kind of a trophy, read from TrophyResponse's "type"; any other value reads as null. */
enum class TrophyType {
    @SerializedName("campaign") CAMPAIGN
}
