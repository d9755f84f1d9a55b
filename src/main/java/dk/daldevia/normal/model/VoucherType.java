/*
 * Voucher kinds deserialized by Gson from the lowercase strings "game" and "gift", with getEntries
 * returning both constants in order.
 */
package dk.daldevia.normal.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoucherType {
    @SerializedName("game") GAME,
    @SerializedName("gift") GIFT;

    private static final EnumEntries<VoucherType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VoucherType> getEntries() {
        return $ENTRIES;
    }
}
