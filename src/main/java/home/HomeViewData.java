/*
 * Combines a list of trophy responses with stored preferences into trophy view data. The
 * convenience constructor maps each response twice: once into a balloon entry, and once into a
 * selected-trophy entry paired with the background colour. It also reads the four previous balloon
 * progress values from PrefsManager and turns the card count into a flag. equals and hashCode
 * cover every field, comparing the float progress values through their bit patterns.
 */
package home;

import balloon.TrophyViewData;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.TrophyResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.trophy.TrophySelectedViewData;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewData {
    /**
     * One entry per trophy response, in response order; index-aligned with trophySelectedViewData
     * when built by the convenience constructor.
     */
    private final List<TrophyViewData> balloonViewData;
    /**
     * True when the card count passed in was above zero, e.g. 1 gives true and 0 gives false.
     */
    private final boolean isCardAdded;
    /**
     * Progress values as stored when this object was built; the fields are final, so a later
     * PrefsManager write is not reflected here.
     */
    private final float previousFirstBalloonProgress;
    private final float previousFourthBalloonProgress;
    private final float previousSecondBalloonProgress;
    private final float previousThirdBalloonProgress;
    private final List<TrophySelectedViewData> trophySelectedViewData;

    public HomeViewData(List<TrophyViewData> balloonViewData, List<TrophySelectedViewData> trophySelectedViewData, float previousFirstBalloonProgress, float previousSecondBalloonProgress, float previousThirdBalloonProgress, float previousFourthBalloonProgress, boolean isCardAdded) {
        Intrinsics.checkNotNullParameter(balloonViewData, "balloonViewData");
        // Both lists must be non-null; their elements are not checked.
        Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
        this.balloonViewData = balloonViewData;
        this.trophySelectedViewData = trophySelectedViewData;
        this.previousFirstBalloonProgress = previousFirstBalloonProgress;
        this.previousSecondBalloonProgress = previousSecondBalloonProgress;
        this.previousThirdBalloonProgress = previousThirdBalloonProgress;
        this.previousFourthBalloonProgress = previousFourthBalloonProgress;
        this.isCardAdded = isCardAdded;
    }

    public final List<TrophyViewData> getBalloonViewData() {
        return this.balloonViewData;
    }

    public final List<TrophySelectedViewData> getTrophySelectedViewData() {
        return this.trophySelectedViewData;
    }

    public final boolean isCardAdded() {
        return this.isCardAdded;
    }

    public final float getPreviousFirstBalloonProgress() {
        return this.previousFirstBalloonProgress;
    }

    public final float getPreviousSecondBalloonProgress() {
        return this.previousSecondBalloonProgress;
    }

    public final float getPreviousThirdBalloonProgress() {
        return this.previousThirdBalloonProgress;
    }

    public final float getPreviousFourthBalloonProgress() {
        return this.previousFourthBalloonProgress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeViewData)) {
            return false;
        }
        HomeViewData homeViewData = (HomeViewData) o;
        if (!Intrinsics.areEqual(this.balloonViewData, homeViewData.balloonViewData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trophySelectedViewData, homeViewData.trophySelectedViewData)) {
            return false;
        }
        // Float.compare rather than == so that NaN equals NaN and 0.0f differs from -0.0f, keeping
        // equals consistent with hashCode's floatToIntBits.
        if (Float.compare(this.previousFirstBalloonProgress, homeViewData.previousFirstBalloonProgress) != 0) {
            return false;
        }
        if (Float.compare(this.previousSecondBalloonProgress, homeViewData.previousSecondBalloonProgress) != 0) {
            return false;
        }
        if (Float.compare(this.previousThirdBalloonProgress, homeViewData.previousThirdBalloonProgress) != 0) {
            return false;
        }
        if (Float.compare(this.previousFourthBalloonProgress, homeViewData.previousFourthBalloonProgress) != 0) {
            return false;
        }
        if (this.isCardAdded != homeViewData.isCardAdded) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31, hashing floats by floatToIntBits so
        // values that Float.compare treats as equal hash alike.
        return (((((((((((this.balloonViewData.hashCode() * 31) + this.trophySelectedViewData.hashCode()) * 31) + Float.floatToIntBits(this.previousFirstBalloonProgress)) * 31) + Float.floatToIntBits(this.previousSecondBalloonProgress)) * 31) + Float.floatToIntBits(this.previousThirdBalloonProgress)) * 31) + Float.floatToIntBits(this.previousFourthBalloonProgress)) * 31) + (this.isCardAdded ? 1 : 0);
    }

    @Override
    public String toString() {
        return "HomeViewData(balloonViewData=" + this.balloonViewData + ", trophySelectedViewData=" + this.trophySelectedViewData + ", previousFirstBalloonProgress=" + this.previousFirstBalloonProgress + ", previousSecondBalloonProgress=" + this.previousSecondBalloonProgress + ", previousThirdBalloonProgress=" + this.previousThirdBalloonProgress + ", previousFourthBalloonProgress=" + this.previousFourthBalloonProgress + ", isCardAdded=" + this.isCardAdded + ')';
    }

    public HomeViewData(List<TrophyResponse> trophyResponse, Integer backgroundColor, int cardCount) {
        // PrefsManager is read once here, at construction, for all four progress values. Both
        // lists are built from the same trophy list, so they match in length and order.
        this(buildBalloonViewData(trophyResponse), buildTrophySelectedViewData(trophyResponse, backgroundColor), PrefsManager.INSTANCE.getPreviousFirstBalloonProgress(), PrefsManager.INSTANCE.getPreviousSecondBalloonProgress(), PrefsManager.INSTANCE.getPreviousThirdBalloonProgress(), PrefsManager.INSTANCE.getPreviousFourthBalloonProgress(), cardCount > 0);
    }

    private static final List<TrophyViewData> buildBalloonViewData(List<TrophyResponse> trophyResponse) {
        Intrinsics.checkNotNullParameter(trophyResponse, "trophyResponse");
        // Pre-sizes the list to the input size. A List is always a Collection, so the fallback of
        // 10 is never used, and an empty input yields an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(trophyResponse, 10));
        for (TrophyResponse response : trophyResponse) {
            // Each response becomes exactly one entry, so duplicates in the input stay duplicated
            // in the output.
            arrayList.add(new TrophyViewData(response));
        }
        return arrayList;
    }

    /**
     * Same length and order as the balloon list, so index i in both lists refers to the same
     * trophy. Every entry receives the same background colour (the home screen's), which may be null.
     */
    private static final List<TrophySelectedViewData> buildTrophySelectedViewData(List<TrophyResponse> trophyResponse, Integer backgroundColor) {
        // Relies on buildBalloonViewData, evaluated first in the constructor's argument list, to
        // have already rejected a null trophy list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(trophyResponse, 10));
        for (TrophyResponse response : trophyResponse) {
            arrayList.add(new TrophySelectedViewData(response, backgroundColor));
        }
        return arrayList;
    }
}
