/*
 * User gender read from JSON by Gson, each constant holding a string resource id for its display
 * label.
 */
package dk.daldevia.normal.model;

import dk.daldevia.normal.R;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
    /**
     * NULL has no SerializedName, so Gson only matches the JSON string "NULL"; it carries the
     * not-selected label resource.
     */
    NULL(R.string.profile_gender_not_selected),
    @SerializedName("male") MALE(R.string.profile_gender_male),
    @SerializedName("female") FEMALE(R.string.profile_gender_female);

    private static final EnumEntries<Gender> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int genderPretty;

    Gender(int genderPretty) {
        this.genderPretty = genderPretty;
    }

    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }

    public final int getGenderPretty() {
        return this.genderPretty;
    }
}
