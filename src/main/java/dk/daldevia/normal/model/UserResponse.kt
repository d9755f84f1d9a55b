/*
 * Holds one user's profile, contact details, card count and consent flags as an immutable value
 * record.
 */
package dk.daldevia.normal.model

import java.util.Date

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class UserResponse(
  val id: Number = 0,
  val name: String? = "",
  val birthday: Date? = null,
  val gender: Gender? = Gender.NULL,
  val country: String? = "",
  val email: String? = "",
  val phoneNumber: String? = "",
  val selvaniaId: String? = "",
  val creditCardCount: Int = 0,
  val getMarketing: Boolean = false,
  val anniversaries: List<Anniversary>? = emptyList(),
  val canChangeCountry: Boolean = false,
  val countryName: String = "",
  val webGameConsentAccepted: Boolean = false,
)
