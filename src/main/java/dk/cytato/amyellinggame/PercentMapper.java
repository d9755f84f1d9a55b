/*
 * Rounds each amplitude to the nearest int, e.g. 49.6 becomes 50; no scaling happens here, as
 * YellingGame's later stage maps the value onto its percentage scale.
 */
package dk.cytato.amyellinggame;

import io.reactivex.rxjava3.functions.Function;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

final class PercentMapper implements Function {
    public static final PercentMapper INSTANCE = new PercentMapper();

    PercentMapper() {
    }

    @Override
    public Object apply(Object value) {
        return toPercent((Double) value);
    }

    public final int toPercent(Double it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return MathKt.roundToInt(it);
    }
}
