/*
 * Card types identified by numeric string codes, each used both as the Gson serialized name and as
 * the text field; Companion.fromString maps a code back to its constant.
 */
package dk.daldevia.normal.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditCardType {
    @SerializedName("1") VISA_DANKORT("1"),
    @SerializedName("2") EDANKORT("2"),
    @SerializedName("3") VISA_ELECTRON("3"),
    @SerializedName("4") MASTERCARD("4"),
    @SerializedName("6") JCB("6"),
    @SerializedName("7") MAESTRO("7"),
    @SerializedName("8") DINERS_CLUB("8"),
    @SerializedName("9") AMERICAN_EXPRESS("9"),
    @SerializedName("11") FORBRUGSFORENINGEN("11"),
    @SerializedName("12") NORDEA_EBETALING("12"),
    @SerializedName("13") DANSKE_NETBETALINGER("13"),
    /**
     * The codes skip 5, 10, 14 and 15, so those inputs get the default from fromString.
     */
    @SerializedName("16") AXEPT("16");

    private static final EnumEntries<CreditCardType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String text;

    CreditCardType(String text) {
        this.text = text;
    }

    public static EnumEntries<CreditCardType> getEntries() {
        return $ENTRIES;
    }

    public final String getText() {
        return this.text;
    }

    public static final class Companion {
        private Companion() {
        }

        // Falls back to VISA_DANKORT when no type matches.
        public final CreditCardType fromString(String text) {
            for (CreditCardType creditCardType : CreditCardType.values()) {
                // Comparison ignores case and does no trimming: "11" gives FORBRUGSFORENINGEN, but
                // " 11" matches nothing and yields VISA_DANKORT; a null text also matches nothing,
                // since every text is non-null.
                if (StringsKt.equals(creditCardType.getText(), text, true)) {
                    return creditCardType;
                }
            }
            return CreditCardType.VISA_DANKORT;
        }
    }
}
