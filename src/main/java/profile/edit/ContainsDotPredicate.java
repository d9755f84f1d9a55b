/*
 * Filter on the debounced e-mail stream. A string passes only if it contains a dot, so input such
 * as "a@b" is dropped and produces no event at all.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class ContainsDotPredicate implements Predicate {
    public static final ContainsDotPredicate INSTANCE = new ContainsDotPredicate();

    ContainsDotPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return containsDot((String) obj);
    }

    public final boolean containsDot(String it) {
        Intrinsics.checkNotNull(it);
        return StringsKt.contains(it, ".", false);
    }
}
