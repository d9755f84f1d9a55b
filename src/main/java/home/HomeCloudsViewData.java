/*
 * Holds display values derived from a front-page response: two background colours, a background
 * image, several counts and a credit-card flag. The response-based constructor turns the
 * response's colour string into two colours, falling back to a fixed default when the string is
 * empty. It copies the image and counts across and turns a caller-supplied credit-card count into
 * a flag. The eight-argument constructor stores values directly. equals, hashCode and toString
 * cover all eight fields, so two instances built from equal inputs compare equal.
 */
package home;

import dk.daldevia.normal.model.GetFrontpageResponse;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCloudsViewData {
    /**
     * Nullable: the response-based constructor always fills it with a parsed colour, but the
     * direct constructor accepts null.
     */
    private final Integer backgroundColor;
    private final String backgroundImage;
    private final Integer badgeCount;
    private final Integer lockedScreenBackground;
    private final int playableGamesCount;
    private final int unreadNewsCount;
    /**
     * Filled from the response's new-vouchers count, not from a separately named unused count.
     */
    private final int unusedVouchers;
    /**
     * True when the caller's credit-card count was above zero; the response itself is not
     * consulted for this.
     */
    private final boolean isCreditCard;

    public HomeCloudsViewData(Integer backgroundColor, String backgroundImage, Integer lockedScreenBackground, int unreadNewsCount, int playableGamesCount, boolean isCreditCard, int unusedVouchers, Integer badgeCount) {
        // Only backgroundImage is null-checked; the three Integer fields may be null when set
        // through this constructor.
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.lockedScreenBackground = lockedScreenBackground;
        this.unreadNewsCount = unreadNewsCount;
        this.playableGamesCount = playableGamesCount;
        this.isCreditCard = isCreditCard;
        this.unusedVouchers = unusedVouchers;
        this.badgeCount = badgeCount;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final Integer getBadgeCount() {
        return this.badgeCount;
    }

    public final Integer getLockedScreenBackground() {
        return this.lockedScreenBackground;
    }

    public final int getPlayableGamesCount() {
        return this.playableGamesCount;
    }

    public final int getUnreadNewsCount() {
        return this.unreadNewsCount;
    }

    public final int getUnusedVouchers() {
        return this.unusedVouchers;
    }

    public final boolean isCreditCard() {
        return this.isCreditCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeCloudsViewData)) {
            return false;
        }
        HomeCloudsViewData homeCloudsViewData = (HomeCloudsViewData) o;
        if (!Intrinsics.areEqual(this.backgroundColor, homeCloudsViewData.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImage, homeCloudsViewData.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockedScreenBackground, homeCloudsViewData.lockedScreenBackground)) {
            return false;
        }
        if (this.unreadNewsCount != homeCloudsViewData.unreadNewsCount) {
            return false;
        }
        if (this.playableGamesCount != homeCloudsViewData.playableGamesCount) {
            return false;
        }
        if (this.isCreditCard != homeCloudsViewData.isCreditCard) {
            return false;
        }
        if (this.unusedVouchers != homeCloudsViewData.unusedVouchers) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeCount, homeCloudsViewData.badgeCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer color = this.backgroundColor;
        int result = 0;
        // Each field is folded in with multiplier 31, in the same order equals compares them. Null
        // Integers contribute 0 and the boolean contributes 1 or 0, so equal instances hash alike.
        int hashCode = (((color == null ? 0 : color.hashCode()) * 31) + this.backgroundImage.hashCode()) * 31;
        Integer lockedBackground = this.lockedScreenBackground;
        if (lockedBackground != null) {
            result = lockedBackground.hashCode();
        }
        int result2 = ((hashCode + result) * 31) + this.unreadNewsCount;
        int result3 = (((result2 * 31) + this.playableGamesCount) * 31) + (this.isCreditCard ? 1 : 0);
        int result4 = ((result3 * 31) + this.unusedVouchers) * 31;
        Integer badges = this.badgeCount;
        return result4 + (badges != null ? badges.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeCloudsViewData(backgroundColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", lockedScreenBackground=" + this.lockedScreenBackground + ", unreadNewsCount=" + this.unreadNewsCount + ", playableGamesCount=" + this.playableGamesCount + ", isCreditCard=" + this.isCreditCard + ", unusedVouchers=" + this.unusedVouchers + ", badgeCount=" + this.badgeCount + ')';
    }

    public HomeCloudsViewData(GetFrontpageResponse getFrontpageResponse, int creditCardCount, int defaultsMask, DefaultConstructorMarker marker) {
        // When the value-2 bit of defaultsMask is set, the caller omitted creditCardCount, so 0 is
        // substituted and isCreditCard ends up false. Other bits are ignored.
        this(getFrontpageResponse, (defaultsMask & 2) != 0 ? 0 : creditCardCount);
    }

    public HomeCloudsViewData(GetFrontpageResponse getFrontpageResponse, int creditCardCount) {
        // Passes values in the direct constructor's parameter order, which differs from the field
        // order. For example, creditCardCount 3 gives isCreditCard true, while 0 or a negative
        // count gives false.
        this(parseBackgroundColor(getFrontpageResponse), getFrontpageResponse.getBackgroundImage(), parseLockedScreenBackground(getFrontpageResponse), getFrontpageResponse.getUnreadNewsCount(), getFrontpageResponse.getPlayableGamesCount(), creditCardCount > 0, getFrontpageResponse.getNewVouchersCount(), getFrontpageResponse.getBadgeCount());
    }

    private static final Integer parseBackgroundColor(GetFrontpageResponse getFrontpageResponse) {
        Intrinsics.checkNotNullParameter(getFrontpageResponse, "getFrontpageResponse");
        boolean hasBackgroundColor = false;
        // An empty colour string selects the default colour. Any non-empty string goes to
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse it, failing
        // the whole construction.
        if (getFrontpageResponse.getBackgroundColor().length() > 0) {
            hasBackgroundColor = true;
        }
        if (hasBackgroundColor) {
            return Color.parseColor(getFrontpageResponse.getBackgroundColor());
        }
        if (hasBackgroundColor) {
            throw new NoWhenBranchMatchedException();
        }
        // Reached only for an empty colour string; the fallback is a fixed literal rather than
        // anything from the response.
        return Color.parseColor("#34d9c3");
    }

    // Background colour with an E6 alpha prefix
    private static final Integer parseLockedScreenBackground(GetFrontpageResponse getFrontpageResponse) {
        boolean hasBackgroundColor = false;
        if (getFrontpageResponse.getBackgroundColor().length() > 0) {
            hasBackgroundColor = true;
        }
        if (hasBackgroundColor) {
            // Strips one leading '#' if present, then prepends '#E6'. Both '#112233' and '112233'
            // therefore become '#E6112233': that colour with E6 as its alpha value.
            return Color.parseColor("#E6" + StringsKt.removePrefix(getFrontpageResponse.getBackgroundColor(), "#"));
        }
        if (hasBackgroundColor) {
            throw new NoWhenBranchMatchedException();
        }
        // The empty-string fallback is the same default RGB literal as in parseBackgroundColor
        // with E6 prefixed, so the two colours stay matched.
        return Color.parseColor("#E634d9c3");
    }
}
