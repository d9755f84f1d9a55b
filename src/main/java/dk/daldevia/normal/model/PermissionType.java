/*
 * Permission kinds usable both as Gson values and as Parcelable extras; CAMERA is the only
 * constant.
 */
package dk.daldevia.normal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionType implements Parcelable {
    @SerializedName("camera") CAMERA;

    private static final EnumEntries<PermissionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<PermissionType> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<PermissionType> {
        @Override // android.os.Parcelable.Creator
        public final PermissionType createFromParcel(Parcel parcel) {
            // Reads back the constant name written by writeToParcel; valueOf throws
            // IllegalArgumentException for a name with no matching constant and
            // NullPointerException for null.
            return PermissionType.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PermissionType[] newArray(int i) {
            return new PermissionType[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static EnumEntries<PermissionType> getEntries() {
        return $ENTRIES;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The Java name "CAMERA" goes into the parcel, not the serialized "camera", so the parcel
        // and JSON forms differ.
        parcel.writeString(name());
    }
}
