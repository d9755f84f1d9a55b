/*
 * Logout reasons as plain constants with no serialized names; getEntries returns them in
 * declaration order.
 */
package dk.daldevia.normal.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogoutPurpose {
    ON_PURPOSE,
    NOT_ON_PURPOSE,
    SOFT_DELETED;

    private static final EnumEntries<LogoutPurpose> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogoutPurpose> getEntries() {
        return $ENTRIES;
    }
}
