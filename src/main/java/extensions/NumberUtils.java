package extensions;

/**
 * Number formatting for scores.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Groups thousands with the separator and appends the suffix: (12345, "", '.') is "12.345". */
    public static String formatWithSeparator(int value, String suffix, char separator) {
        return String.format(java.util.Locale.ROOT, "%,d", value).replace(',', separator) + suffix;
    }
}
