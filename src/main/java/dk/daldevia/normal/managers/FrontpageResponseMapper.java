package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;

import home.HomeCloudsViewData;

import kotlin.jvm.internal.Intrinsics;

import oc.h_2;

/**
 * Guest cached mapping; there is no user, so the credit card count is always 0.
 */
final class FrontpageResponseMapper implements h_2 {
    public static final FrontpageResponseMapper INSTANCE = new FrontpageResponseMapper();

    FrontpageResponseMapper() {
    }

    @Override
    public Object a(Object value) {
        return mapToState((GetFrontpageResponse) value);
    }

    public final HomeCloudsViewData mapToState(GetFrontpageResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeCloudsViewData(it, 0);
    }
}
