package dk.cytato.amyellinggame;

import callbacks.ValueMapper;

import math.MathUtils;

import runtime.Intrinsics;

final class PercentMapper implements ValueMapper {
    public static final PercentMapper INSTANCE = new PercentMapper();

    PercentMapper() {
    }

    @Override
    public Object apply(Object value) {
        return toPercent((Double) value);
    }

    /**
     * This only turns the double amplitude into an int; scaling to 0..100 happens in start.
     */
    public final int toPercent(Double it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return MathUtils.roundToInt(it);
    }
}
