/*
 * Maps the pair made by combining stored page data with the user stream into HomeCloudsViewData.
 * The response comes from the first element, and the credit card count comes from the user in the
 * second element's Optional, or is 0 when no user is present.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;
import dk.daldevia.normal.model.Optional;
import dk.daldevia.normal.model.UserPretty;

import home.HomeCloudsViewData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

final class FrontpageUserCacheMapper implements Function {
    public static final FrontpageUserCacheMapper INSTANCE = new FrontpageUserCacheMapper();

    FrontpageUserCacheMapper() {
    }

    @Override
    public Object apply(Object value) {
        return mapToState((Pair) value);
    }

    public final HomeCloudsViewData mapToState(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UserPretty userPretty = (UserPretty) ((Optional) it.getSecond()).getValue();
        return new HomeCloudsViewData((GetFrontpageResponse) it.getFirst(), userPretty != null ? userPretty.getCreditCardCount() : 0);
    }
}
