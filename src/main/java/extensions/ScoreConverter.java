package extensions;

/**
 * Scores that the server may leave out.
 */
public final class ScoreConverter {
    private ScoreConverter() {
    }

    /** A missing score counts as 0. */
    public static int toScore(Integer score) {
        return score == null ? 0 : score;
    }
}
