/*
 * Wraps a stored frontpage response in HomeCloudsViewData with a credit card count of 0, for the
 * guest cache path, where no user is combined with the page data.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;

import home.HomeCloudsViewData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

final class FrontpageResponseMapper implements Function {
    public static final FrontpageResponseMapper INSTANCE = new FrontpageResponseMapper();

    FrontpageResponseMapper() {
    }

    @Override
    public Object apply(Object value) {
        return mapToState((GetFrontpageResponse) value);
    }

    public final HomeCloudsViewData mapToState(GetFrontpageResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeCloudsViewData(it, 0);
    }
}
