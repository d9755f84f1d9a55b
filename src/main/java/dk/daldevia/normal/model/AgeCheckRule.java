/*
 * Age-check outcomes read from JSON by Gson, which matches each constant through its
 * SerializedName string rather than its Java name; getEntries returns a cached list of all
 * constants in declaration order.
 */
package dk.daldevia.normal.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgeCheckRule {
    @SerializedName("Above120OrNoAge") ABOVE120_OR_NO_AGE,
    @SerializedName("AllNotValid") ALL_NOT_VALID,
    @SerializedName("BelowAgeLimit") BELOW_AGE_LIMIT,
    @SerializedName("NoAge") NO_AGE,
    @SerializedName("Above120") ABOVE_120,
    @SerializedName("None") NONE;

    private static final EnumEntries<AgeCheckRule> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AgeCheckRule> getEntries() {
        return $ENTRIES;
    }
}
