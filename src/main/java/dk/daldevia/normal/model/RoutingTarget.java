/*
 * Seven constants read from camelCase JSON strings by Gson and carried through Android parcels by
 * their Java constant names.
 */
package dk.daldevia.normal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutingTarget implements Parcelable {
    @SerializedName("categoryPurchase") CATEGORY_PURCHASE,
    @SerializedName("numberOfStores") NUMBER_OF_STORES,
    @SerializedName("gamePlayed") GAME_PLAYED,
    @SerializedName("newsOpened") NEWS_OPENED,
    @SerializedName("totalPurchaseAmount") TOTAL_PURCHASE_AMOUNT,
    @SerializedName("totalPurchaseProductCount") TOTAL_PURCHASE_PRODUCT_COUNT,
    @SerializedName("numberOfPurchases") NUMBER_OF_PURCHASES;

    private static final EnumEntries<RoutingTarget> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<RoutingTarget> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RoutingTarget> {
        @Override // android.os.Parcelable.Creator
        public final RoutingTarget createFromParcel(Parcel parcel) {
            // Expects the string written below, e.g. "GAME_PLAYED", never the JSON form
            // "gamePlayed"; an unknown name makes valueOf throw IllegalArgumentException.
            return RoutingTarget.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final RoutingTarget[] newArray(int i) {
            return new RoutingTarget[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    public static EnumEntries<RoutingTarget> getEntries() {
        return $ENTRIES;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // name() ties the parcel format to the Java constant names, so renaming a constant changes
        // what createFromParcel accepts.
        parcel.writeString(name());
    }
}
