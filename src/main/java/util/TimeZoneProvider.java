/*
 * Returns the device's default time zone through a single static call.
 */
package util;

import java.util.TimeZone;

public final class TimeZoneProvider {
    private TimeZoneProvider() {
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }
}
