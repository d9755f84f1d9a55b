package decoder;

/** What one mode step of BitStreamDecoder gave: whether the segment is done, and the segment if any. */
final class StepResult {

    private final DecodedSegment segment;
    private final boolean done;

    StepResult(boolean done) {
        this(null, done);
    }

    StepResult(DecodedSegment segment, boolean done) {
        this.segment = segment;
        this.done = done;
    }

    boolean isDone() {
        return done;
    }

    DecodedSegment getSegment() {
        return segment;
    }
}
