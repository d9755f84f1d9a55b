/*
 * Turns a logged-in refresh result into HomeCloudsViewData. The frontpage response comes from the
 * first element, and the credit card count comes from the user in the third element's Optional, or
 * is 0 when that Optional holds no user.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;
import dk.daldevia.normal.model.Optional;
import dk.daldevia.normal.model.UserPretty;

import home.HomeCloudsViewData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import ui.FrontpageCombined;

final class FrontpageCombinedMapper implements Function {
    public static final FrontpageCombinedMapper INSTANCE = new FrontpageCombinedMapper();

    FrontpageCombinedMapper() {
    }

    @Override
    public Object apply(Object value) {
        return mapToState((FrontpageCombined) value);
    }

    public final HomeCloudsViewData mapToState(FrontpageCombined it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UserPretty userPretty = (UserPretty) ((Optional) it.getThird()).getValue();
        return new HomeCloudsViewData((GetFrontpageResponse) it.getFirst(), userPretty != null ? userPretty.getCreditCardCount() : 0);
    }
}
