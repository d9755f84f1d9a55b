/*
 * Base for result types whose no-argument constructor is private. Subclasses reach it through the
 * public constructor that takes a DefaultConstructorMarker. SameValue is a variant carrying a
 * value and a strike count, and two instances are equal only when both fields match.
 */
package gamedata;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GameResult {
    private GameResult() {
    }

    public GameResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SameValue extends GameResult {
        private final int value;
        private final int strikes;

        public SameValue(int value, int strikes) {
            // Passing null works because the marker is ignored and only selects this constructor
            // overload.
            super(null);
            this.value = value;
            this.strikes = strikes;
        }

        public final int getStrikes() {
            return strikes;
        }

        public final int getValue() {
            return value;
        }

        @Override
        public boolean equals(
                Object other
        ) {
            if (this != other) {
                if (other instanceof SameValue) {
                    SameValue that = (SameValue) other;
                    if (value == that.value && strikes == that.strikes) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // For example, value 2 and strikes 3 hash to 2 * 31 + 3 = 65.
            return value * 31 + strikes;
        }

        @Override
        public String toString() {
            return "SameValue(value=" + value + ", strikes=" + strikes + ")";
        }
    }
}
