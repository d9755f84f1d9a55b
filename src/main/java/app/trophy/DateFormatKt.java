package app.trophy;

import java.util.Date;
import java.util.Locale;

import dk.daldevia.normal.managers.LanguageManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormatKt {
    /**
     * A null date returns an empty string instead of throwing. A new SimpleDateFormat is built on
     * every call, so no formatter instance is shared between callers.
     */
    public static final String formatDate(Date date, String pattern, Locale locale) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(locale, "locale");
        return extensions.DateFormatKt.formatDate(date, pattern, locale);
    }

    // Bit 2 of the mask means the locale argument was omitted and the default one is used.
    public static String formatDate$default(Date date, String pattern, Locale locale, int mask, Object unused) {
        if ((mask & 2) != 0) {
            locale = LanguageManager.INSTANCE.getLocale();
        }
        return formatDate(date, pattern, locale);
    }
}
