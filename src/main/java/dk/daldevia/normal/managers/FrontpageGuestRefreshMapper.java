/*
 * Maps a guest refresh Triple to HomeCloudsViewData using only the frontpage response in its first
 * element. The other two elements are consumed earlier in the stream, and with no user there is no
 * card count to pass.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.GetFrontpageResponse;

import home.HomeCloudsViewData;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

final class FrontpageGuestRefreshMapper implements Function {
    public static final FrontpageGuestRefreshMapper INSTANCE = new FrontpageGuestRefreshMapper();

    FrontpageGuestRefreshMapper() {
    }

    @Override
    public Object apply(Object value) {
        return mapToState((Triple) value);
    }

    public final HomeCloudsViewData mapToState(Triple it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // mask 2 leaves the credit card count at its default
        return new HomeCloudsViewData((GetFrontpageResponse) it.getFirst(), 0, 2, null);
    }
}
