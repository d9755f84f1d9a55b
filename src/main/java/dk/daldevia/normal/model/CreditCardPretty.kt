/*
 * Turns a card record from the server response into a display model with grouped numbers, a parsed
 * creation date, and a name and logo looked up through a Context. The secondary constructor does
 * the conversion: it groups the card number, splits the account number, and falls back to a
 * default type where one is missing. The object moves between Android components as a Parcelable,
 * so writeToParcel and Creator must agree on field order.
 */
package dk.daldevia.normal.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import dk.daldevia.normal.R
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * For use in UI, reformat and translate data from this object
 */
data class CreditCardPretty(
    var id: String = "",
    var cardNumber: String? = null,
    var cardTypeId: CreditCardType = CreditCardType.VISA_DANKORT,
    var expiryMonth: Int = 0,
    var expiryYear: Int = 0,
    var created: Date? = null,
    // Has credit card been blacklisted for any reason
    var blacklisted: Boolean = false,
    var accountNo: String? = null,
    var accountNoTypeId: CreditCardType = CreditCardType.AXEPT
) : Parcelable {
    /**
     * Runs the no-arg primary constructor first, so every field starts at its default before being
     * overwritten from the response; a null account type becomes AXEPT.
     */
    constructor(creditCard: CreditCardResponse): this() {
        this.id = creditCard.id
        this.cardNumber = splitCardNumber(creditCard.cardNumber)
        this.cardTypeId = creditCard.cardTypeId
        this.expiryMonth = creditCard.expiryMonth
        this.expiryYear = creditCard.expiryYear
        this.created = parseDate(creditCard.created)
        this.blacklisted = creditCard.blacklisted
        this.accountNo = splitAxeptNumber(creditCard.accountNo)
        this.accountNoTypeId = creditCard.accountNoTypeId ?: CreditCardType.AXEPT
    }

    /**
     * Parses a yyyy-MM-dd string in the device locale; any failure is logged and replaced by the
     * current date and time, so created is never null after conversion.
     */
    private fun parseDate(date: String): Date {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!
        } catch (e: Exception) {
            // Logs only when a Timber tree has been planted.
            if (Timber.treeCount > 0) Timber.d(e, "CreditCardPretty dateformat parsing error")
            Date()
        }
    }

    fun getAxeptCardTypeName(context: Context): String {
        return context.getString(R.string.card_type_name_axept)
    }

    /**
     * Picks the logo by accountNoTypeId: AXEPT gets its own logo, and every other type gets the
     * small generic logo.
     */
    fun getAxeptCardLogo(context: Context): Drawable? {
        return when (accountNoTypeId) {
            CreditCardType.AXEPT -> {
                ContextCompat.getDrawable(context, R.drawable.ic_bank_axept_logo)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.logo_small)
            }
        }
    }

    /**
     * The when has no else branch, so a new CreditCardType constant won't compile until it gets a
     * name string here.
     */
    fun getCardTypeName(context: Context): String {
        return when (cardTypeId) {
            CreditCardType.VISA_DANKORT -> context.getString(R.string.card_type_name_visa_dankort)
            CreditCardType.EDANKORT -> context.getString(R.string.card_type_name_edankort)
            CreditCardType.VISA_ELECTRON -> context.getString(R.string.card_type_name_visa_electron)
            CreditCardType.MASTERCARD -> context.getString(R.string.card_type_name_mastercard)
            CreditCardType.JCB -> context.getString(R.string.card_type_name_jcb)
            CreditCardType.MAESTRO -> context.getString(R.string.card_type_name_maestro)
            CreditCardType.DINERS_CLUB -> context.getString(R.string.card_type_name_diners_club)
            CreditCardType.AMERICAN_EXPRESS -> context.getString(R.string.card_type_name_american_express)
            CreditCardType.FORBRUGSFORENINGEN -> context.getString(R.string.card_type_name_forbrugsforeningen)
            CreditCardType.NORDEA_EBETALING -> context.getString(R.string.card_type_name_nordea_e_betaling)
            CreditCardType.DANSKE_NETBETALINGER -> context.getString(R.string.card_type_name_danske_netbetalinger)
            CreditCardType.AXEPT -> context.getString(R.string.card_type_name_axept)
        }
    }

    /**
     * Only six types have their own drawable; others, such as EDANKORT, MAESTRO or DINERS_CLUB,
     * fall through to the small generic logo.
     */
    fun getCardLogo(context: Context): Drawable? {
        return when (cardTypeId) {
            CreditCardType.VISA_DANKORT -> {
                ContextCompat.getDrawable(context, R.drawable.dankort)
            }
            CreditCardType.VISA_ELECTRON -> {
                ContextCompat.getDrawable(context, R.drawable.visa)
            }
            CreditCardType.MASTERCARD -> {
                ContextCompat.getDrawable(context, R.drawable.mastercard)
            }
            CreditCardType.JCB -> {
                ContextCompat.getDrawable(context, R.drawable.jcb)
            }
            CreditCardType.AMERICAN_EXPRESS -> {
                ContextCompat.getDrawable(context, R.drawable.americanexpress)
            }
            CreditCardType.AXEPT -> {
                ContextCompat.getDrawable(context, R.drawable.ic_bank_axept_logo)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.logo_small)
            }
        }
    }

    /**
     * Each chunk gets a trailing space and trim drops the last one, e.g. "1234567890123456"
     * becomes "1234 5678 9012 3456" and "12345" becomes "1234 5"; an empty string stays empty.
     */
    fun splitCardNumber(cardNumber: String): String {
        return cardNumber.chunked(4).fold("") { acc, chunk -> "$acc$chunk " }.trim()
    }

    /**
     * Splits into groups of 4, 2 and the rest, e.g. "1234567890" becomes "1234 56 7890"; null
     * passes through, and a string shorter than six characters makes substring throw.
     */
    fun splitAxeptNumber(accountNo: String?): String? {
        if (accountNo == null) return null
        val reg1 = accountNo.substring(0, 4)
        val reg2 = accountNo.substring(4, 6)
        val reg3 = accountNo.substring(6)

        return "$reg1 $reg2 $reg3"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and createFromParcel reads them back in the same
     * order, so adding or reordering a field means changing both. Enums travel as their names and
     * the Boolean as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.cardNumber)
        out.writeString(this.cardTypeId.name)
        out.writeInt(this.expiryMonth)
        out.writeInt(this.expiryYear)
        out.writeSerializable(this.created)
        out.writeInt(if (this.blacklisted) 1 else 0)
        out.writeString(this.accountNo)
        out.writeString(this.accountNoTypeId.name)
    }

    class Creator : Parcelable.Creator<CreditCardPretty> {
        /**
         * The !! reads rely on id and both enum names having been written non-null; valueOf throws
         * if a name matches no CreditCardType constant.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardPretty {
            return CreditCardPretty(
                parcel.readString()!!,
                parcel.readString(),
                CreditCardType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString(),
                CreditCardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CreditCardPretty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardPretty> = Creator()
    }
}
