/*
 * Passes levels strictly above 50, so 51 passes and 50 does not; YellingGame uses it to pick the
 * levels that reset its five-second deadline.
 */
package dk.cytato.amyellinggame;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class HighLevelFilter implements Predicate {
    public static final HighLevelFilter INSTANCE = new HighLevelFilter();

    HighLevelFilter() {
    }

    @Override
    public boolean test(Object value) {
        return isAboveHalf((Integer) value);
    }

    public final boolean isAboveHalf(Integer it) {
        return Intrinsics.compare(it, 50) > 0;
    }
}
