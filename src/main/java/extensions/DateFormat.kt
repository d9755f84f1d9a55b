package extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats with the pattern and locale; a null date gives "". */
fun Date?.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String =
    if (this == null) "" else SimpleDateFormat(pattern, locale).format(this)

fun Date.formatDateInLocale(pattern: String, locale: Locale): String? = formatDate(pattern, locale)

fun Date.format(pattern: String, locale: Locale): String? = formatDate(pattern, locale)
