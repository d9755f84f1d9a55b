/*
 * Voucher states; Gson maps the string codes "1", "2" and "3" to the first three constants.
 */
package dk.daldevia.normal.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoucherStatus {
    @SerializedName("1") VALID,
    @SerializedName("2") EXPIRED,
    @SerializedName("3") USED,
    /**
     * ACTIVATED has no code, so Gson matches only the literal name "ACTIVATED".
     */
    ACTIVATED;

    private static final EnumEntries<VoucherStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VoucherStatus> getEntries() {
        return $ENTRIES;
    }
}
