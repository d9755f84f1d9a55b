/*
 * Holds one card as Gson parses it from the JSON response; the two type fields may be missing.
 */
package dk.daldevia.normal.model

import com.google.gson.annotations.SerializedName

/**
 * Credit card information, inner JSON response
 */
data class CreditCardResponse(
    val id: String,
    val cardNumber: String,
    @SerializedName("cardTypeId")
    private val _cardTypeId: CreditCardType?,
    val expiryMonth: Int,
    val expiryYear: Int,
    val created: String,
    val blacklisted: Boolean,
    val accountNo: String?,
    val accountNoTypeId: CreditCardType?
) {
    /**
     * Reads the raw JSON field, and a missing or null card type becomes VISA_DANKORT.
     */
    val cardTypeId: CreditCardType
        get() {
            return _cardTypeId ?: CreditCardType.VISA_DANKORT
        }
}
