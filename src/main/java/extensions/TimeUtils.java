/*
 * Converts whole seconds to milliseconds.
 */
package extensions;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long secondsToMillis(int seconds) {
        // The result is a long: 90 gives 90000.
        return TimeUnit.SECONDS.toMillis(seconds);
    }
}
