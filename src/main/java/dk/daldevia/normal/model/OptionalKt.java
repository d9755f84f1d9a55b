package dk.daldevia.normal.model;

public final class OptionalKt {
    /**
     * Wraps any value, including null, in a new Optional.
     */
    public static final <T> Optional<T> asOptional(T t) {
        return new Optional<>(t);
    }
}
