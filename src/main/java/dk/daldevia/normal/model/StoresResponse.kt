package dk.daldevia.normal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A store as the store search and the favourites list return it. Parcelable, because the store
 * detail screen keeps it as its argument.
 */
@Parcelize
data class StoresResponse(
    val id: String,
    val name: String,
    val isFavorite: Boolean,
    val openingHours: List<OpeningHoursDay>,
    val address: String,
    val zipCode: String,
    val city: String,
    val phoneNumber: String,
    val email: String,
    val googlePlaceId: String
) : Parcelable
