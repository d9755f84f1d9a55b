package receiptid;

import dk.daldevia.normal.managers.LanguageManager;

import extensions.DateFormatKt;

import java.util.Date;
import java.util.Locale;

/**
 * How the receipt screens write amounts (two decimals and the currency) and purchase times.
 */
final class ReceiptFormat {
    private ReceiptFormat() {
    }

    static String amount(double value, String currency) {
        return String.format(LanguageManager.INSTANCE.getLocale(), "%.2f %s", value, currency).trim();
    }

    static String date(Date date) {
        return DateFormatKt.formatDate(date, "dd-MM-yyyy HH:mm", LanguageManager.INSTANCE.getLocale());
    }
}
