/*
 * View state for the current player's own line, parcelable so it can be saved and restored. Unlike
 * HighscoreState, level and rank are nullable Integers. The parcel format therefore writes a
 * presence flag before each of them, and the creator reads that flag to decide whether a value
 * follows. The model constructor converts the raw score through ScoreConverter before formatting
 * it as text.
 */
package app.welvinor;

import android.os.Parcel;
import android.os.Parcelable;

import dk.daldevia.normal.model.MyPlayer;

import extensions.NumberUtils;
import extensions.ScoreConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyPlayerState implements Parcelable {
    private boolean isCurrentUser;
    private Integer level;
    private String name;
    private Integer rank;
    private String score;
    public static final Parcelable.Creator<MyPlayerState> CREATOR = new MyPlayerStateCreator();

    public MyPlayerState(boolean isCurrentUser, Integer level, String name, Integer rank, String score) {
        this.isCurrentUser = isCurrentUser;
        this.level = level;
        this.name = name;
        this.rank = rank;
        this.score = score;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 reset isCurrentUser, level, name, rank and score. A mask of 31
     * resets all five to false or null.
     */
    public MyPlayerState(boolean isCurrentUser, Integer level, String name, Integer rank, String score, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isCurrentUser, (mask & 2) != 0 ? null : level, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : rank, (mask & 16) != 0 ? null : score);
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getScore() {
        return this.score;
    }

    public MyPlayerState(MyPlayer myPlayer) {
        // All fields start at defaults and are then overwritten from the model, after its null
        // check.
        this(false, null, null, null, null, 31, null);
        Intrinsics.checkNotNullParameter(myPlayer, "myPlayer");
        this.isCurrentUser = myPlayer.isCurrentUser();
        this.level = myPlayer.getLevel();
        this.name = myPlayer.getName();
        this.rank = myPlayer.getRank();
        // The raw score is first converted by ScoreConverter.toScore and only then formatted, so
        // the stored text reflects the converted value.
        this.score = NumberUtils.formatWithSeparator(ScoreConverter.toScore(myPlayer.getScore()), "", '.');
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isCurrentUser ? 1 : 0);
        // A null level writes a single 0, while a present level writes 1 and then the value; for
        // example, level 5 becomes 1, 5.
        if (this.level == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.level.intValue());
        }
        out.writeString(this.name);
        // Rank uses the same flag-then-value layout, placed after name to match the read order.
        if (this.rank == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.rank.intValue());
        }
        out.writeString(this.score);
    }

    public static final class MyPlayerStateCreator implements Parcelable.Creator<MyPlayerState> {
        @Override
        public MyPlayerState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each nullable field reads its flag first: 0 yields null without consuming another
            // int, otherwise the next int is the value. Left-to-right argument evaluation keeps
            // this aligned with writeToParcel.
            return new MyPlayerState(parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public MyPlayerState[] newArray(int size) {
            return new MyPlayerState[size];
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyPlayerState)) {
            return false;
        }
        MyPlayerState other2 = (MyPlayerState) other;
        // Boxed fields are compared by value through Intrinsics.areEqual, which also treats two
        // nulls as equal.
        if (this.isCurrentUser != other2.isCurrentUser || !Intrinsics.areEqual(this.level, other2.level) || !Intrinsics.areEqual(this.name, other2.name) || !Intrinsics.areEqual(this.rank, other2.rank) || !Intrinsics.areEqual(this.score, other2.score)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return ((((((((this.isCurrentUser ? 1 : 0) * 31) + (this.level != null ? this.level.hashCode() : 0)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.rank != null ? this.rank.hashCode() : 0)) * 31) + (this.score != null ? this.score.hashCode() : 0);
    }

    public String toString() {
        return "MyPlayerState(isCurrentUser=" + this.isCurrentUser + ", level=" + this.level + ", name=" + this.name + ", rank=" + this.rank + ", score=" + this.score + ')';
    }
}
