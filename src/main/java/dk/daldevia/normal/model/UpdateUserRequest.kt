/*
 * Holds the fields of a user update request. Each field is nullable and null by default, so a
 * caller can set just the fields it changes. A second constructor takes the birthday as a Date and
 * stores it as a formatted string.
 */
package dk.daldevia.normal.model

import extensions.formatDate
import java.util.Date

data class UpdateUserRequest(
        var name: String? = null,
        var birthday: String? = null,
        var gender: String? = null,
        var email: String? = null,
        var getMarketing: Boolean? = null,
        var country: String? = null,
        var anniversaries: List<UpdateUserAnniversaryRequest>? = null,
        var webGameConsentAccepted: Boolean? = null) {

    /**
     * Starts from the all-null primary constructor, then assigns each argument. Country is never
     * assigned here, so it stays null.
     */
    constructor(name: String? = null,
                date: Date?,
                gender: String? = null,
                email: String? = null,
                getMarketing: Boolean? = null,
                anniversaries: List<UpdateUserAnniversaryRequest>? = null,
                webGameConsentAccepted: Boolean? = null) : this() {
        this.name = name
        this.birthday = when (date) {
            null -> null
            else -> date.formatDate("yyyy-MM-dd")
        }
        this.gender = gender
        this.email = email
        this.getMarketing = getMarketing
        this.anniversaries = anniversaries
        this.webGameConsentAccepted = webGameConsentAccepted
    }
}
