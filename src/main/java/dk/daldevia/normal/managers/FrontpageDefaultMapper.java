package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;

import home.HomeCloudsViewData;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import oc.h_2;

/**
 * Guest refresh mapping; the user is unknown, so the credit card count stays at its default.
 */
final class FrontpageDefaultMapper implements h_2 {
    public static final FrontpageDefaultMapper INSTANCE = new FrontpageDefaultMapper();

    FrontpageDefaultMapper() {
    }

    @Override
    public Object a(Object value) {
        return mapToState((Triple) value);
    }

    public final HomeCloudsViewData mapToState(Triple it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // mask 2 leaves the credit card count at its default
        return new HomeCloudsViewData((GetFrontpageResponse) it.getFirst(), 0, 2, null);
    }
}
