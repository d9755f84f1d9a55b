/*
 * Three game outcomes as plain constants without serialized names; getEntries returns them in
 * declaration order.
 */
package dk.daldevia.normal.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WonType {
    LOST,
    WON,
    WON_NO_PRICE;

    private static final EnumEntries<WonType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WonType> getEntries() {
        return $ENTRIES;
    }
}
