package extensions;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Java callers reach createDate's defaults through createDate$default, as they would
 * on a Kotlin object.
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static Date parseDate(long millis) {
        return new Date(millis);
    }

    public static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance(util.TimeZoneProvider.getTimeZone());
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    public static Date minusMinutes(Date date, int minutes) {
        return new Date(date.getTime() - minutes * 60_000L);
    }

    /** True when date lies in [from, to], both ends included. */
    public static boolean isBetween(Date date, Date from, Date to) {
        return !date.before(from) && !date.after(to);
    }

    /** month is 1-based: createDate(1990, 1, 15, 0, 0, 0) is 15 January 1990, midnight. */
    public final Date createDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(util.TimeZoneProvider.getTimeZone());
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    /** Mask bits 8, 16 and 32 take 0 for hour, minute and second. */
    public static Date createDate$default(DateUtils self, int year, int month, int day, int hour, int minute, int second, int mask, Object marker) {
        return self.createDate(year, month, day, (mask & 8) != 0 ? 0 : hour, (mask & 16) != 0 ? 0 : minute, (mask & 32) != 0 ? 0 : second);
    }
}
