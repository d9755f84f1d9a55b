/*
 * View state for one highscore row that can be passed through an Android Parcel. It is built from
 * a Highscore model, which turns the numeric score into a formatted string and marks the row as
 * shown. The creator rebuilds it from a parcel by reading fields in the same order writeToParcel
 * writes them. equals and hashCode cover all six fields, so two rows with equal values compare
 * equal.
 */
package app.welvinor;

import android.os.Parcel;
import android.os.Parcelable;

import dk.daldevia.normal.model.Highscore;

import extensions.NumberUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HighscoreState implements Parcelable {
    private boolean isCurrentUser;
    private int level;
    private String name;
    private int rank;
    private String score;
    private boolean showHighscore;
    /**
     * Android uses this to recreate instances from a parcel, and the field must be named CREATOR
     * for that lookup.
     */
    public static final Parcelable.Creator<HighscoreState> CREATOR = new HighscoreStateCreator();

    public HighscoreState(boolean isCurrentUser, int level, String name, int rank, String score, boolean showHighscore) {
        this.isCurrentUser = isCurrentUser;
        this.level = level;
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.showHighscore = showHighscore;
    }

    /**
     * Each mask bit replaces one argument with its default: 1 isCurrentUser, 2 level, 4 name, 8
     * rank, 16 score, 32 showHighscore. A mask of 63 sets them all, giving false, 0, null, 0,
     * null, false.
     */
    public HighscoreState(boolean isCurrentUser, int level, String name, int rank, String score, boolean showHighscore, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isCurrentUser, (mask & 2) != 0 ? 0 : level, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? 0 : rank, (mask & 16) != 0 ? null : score, (mask & 32) != 0 ? false : showHighscore);
    }

    public final String getName() {
        return this.name;
    }

    public final String getScore() {
        return this.score;
    }

    public final boolean getShowHighscore() {
        return this.showHighscore;
    }

    public HighscoreState(Highscore highscore) {
        // Starts from all defaults because the delegating call must come first, then checks the
        // argument and overwrites every field. showHighscore is always true for rows built from a
        // model.
        this(false, 0, null, 0, null, false, 63, null);
        Intrinsics.checkNotNullParameter(highscore, "highscore");
        this.isCurrentUser = highscore.isCurrentUser();
        this.level = highscore.getLevel();
        this.name = highscore.getName();
        this.rank = highscore.getRank();
        // The score is stored already formatted, so equality and parceling work on the text, not
        // the number.
        this.score = NumberUtils.formatWithSeparator(highscore.getScore(), "", '.');
        this.showHighscore = true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans travel as 1 or 0 ints, and the six writes must stay in the order
        // createFromParcel reads them.
        out.writeInt(this.isCurrentUser ? 1 : 0);
        out.writeInt(this.level);
        out.writeString(this.name);
        out.writeInt(this.rank);
        out.writeString(this.score);
        out.writeInt(this.showHighscore ? 1 : 0);
    }

    public static final class HighscoreStateCreator implements Parcelable.Creator<HighscoreState> {
        @Override
        public HighscoreState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly.
            return new HighscoreState(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public HighscoreState[] newArray(int size) {
            return new HighscoreState[size];
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HighscoreState)) {
            return false;
        }
        HighscoreState other2 = (HighscoreState) other;
        if (this.isCurrentUser != other2.isCurrentUser || this.level != other2.level || !Intrinsics.areEqual(this.name, other2.name) || this.rank != other2.rank || !Intrinsics.areEqual(this.score, other2.score) || this.showHighscore != other2.showHighscore) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier hash where null strings and false count as 0. An all-default
        // state hashes to 0, and one with only isCurrentUser true hashes to 31^5 = 28629151.
        return ((((((((((this.isCurrentUser ? 1 : 0) * 31) + this.level) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + this.rank) * 31) + (this.score != null ? this.score.hashCode() : 0)) * 31) + (this.showHighscore ? 1 : 0);
    }

    public String toString() {
        return "HighscoreState(isCurrentUser=" + this.isCurrentUser + ", level=" + this.level + ", name=" + this.name + ", rank=" + this.rank + ", score=" + this.score + ", showHighscore=" + this.showHighscore + ')';
    }
}
