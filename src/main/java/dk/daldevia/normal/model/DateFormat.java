/*
 * Date patterns and formatters for birthdays and vouchers. Two methods choose their pattern by
 * comparing LanguageManager's locale with Portuguese-Portugal, while formatVoucherReceivedDate
 * uses the device default locale and time zone. Both voucher formatters return an empty string for
 * a null date instead of throwing.
 */
package dk.daldevia.normal.model;

import dk.daldevia.normal.managers.LanguageManager;

import extensions.DateFormatKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormat {
    public static final String birthDayFormatting = "d. MMMM yyyy";
    public static final String birthdayFormattingPortugal = "d MMMM yyyy";
    public static final Companion Companion = new Companion();
    public static final String specialDayFormatting = "d. MMMM";

    public final String getBirthdayPattern() {
        // Only an exact pt-PT locale gets the pattern without the dot after the day; plain pt or
        // pt-BR fall through to the default.
        return Intrinsics.areEqual(LanguageManager.INSTANCE.getLocale(), new Locale("pt", "PT")) ? birthdayFormattingPortugal : birthDayFormatting;
    }

    public final String formatVoucherDate(Date date) {
        // For pt-PT the time follows the word 'às ' with a colon, HH:mm; otherwise 'kl.' is
        // followed directly by HH.mm, with no space.
        String voucherDateFormatting = Intrinsics.areEqual(LanguageManager.INSTANCE.getLocale(), new Locale("pt", "PT")) ? "dd-MM-yyyy 'às 'HH:mm" : "dd-MM-yyyy 'kl.'HH.mm";
        if (date != null) {
            String format = DateFormatKt.format(date, voucherDateFormatting, LanguageManager.INSTANCE.getLocale());
            // A null result from the format helper also falls through to the empty string.
            if (format != null) {
                return format;
            }
        }
        return "";
    }

    public final String formatVoucherReceivedDate(Date date) {
        // Always the non-Portuguese pattern, whatever the app language.
        return this.formatWithTimeZone(date, "dd-MM-yyyy 'kl.'HH.mm");
    }

    private final String formatWithTimeZone(Date date, String pattern) {
        String format;
        if (date != null) {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads.
            java.text.DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());
            format = dateFormat.format(date);
        } else {
            format = "";
        }
        return format;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
