/*
 * Shows a themed date picker whose choices run from 120 years ago to minimumAge years ago, both
 * measured from now in TimeZoneProvider's time zone, and passes the picked year, month and day to
 * the caller's callback.
 */
package dk.daldevia.normal.managers;

import android.app.Activity;
import android.app.DatePickerDialog;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.DateSimple;

import java.util.Calendar;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import util.ThemedContextFactory;
import util.TimeZoneProvider;

public final class AgeRestrictedDatePicker {
    /**
     * Read once when the picker object is built, so a later change of the current language does
     * not change the limit of an existing instance.
     */
    private int minimumAge = LanguageManager.INSTANCE.getMinimumAge();

    private final long computeMinDate() {
        Calendar calendar = Calendar.getInstance(TimeZoneProvider.getTimeZone());
        calendar.add(Calendar.YEAR, -120);
        return calendar.getTimeInMillis();
    }

    private final long computeMaxDate() {
        Calendar calendar = Calendar.getInstance(TimeZoneProvider.getTimeZone());
        // Example: with minimumAge 18, the latest selectable moment is exactly 18 years before
        // now.
        calendar.add(Calendar.YEAR, -this.minimumAge);
        return calendar.getTimeInMillis();
    }

    public final void showDatePicker(Activity context, DateSimple startDate, final Function3 onDateSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(onDateSet, "onDateSet");

        // DatePickerDialog counts months from zero, so startDate.getMonth() must be zero-based,
        // and the callback's month arrives zero-based too.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                ThemedContextFactory.create(context),
                R.style.datePicker,
                (view, year, monthOfYear, dayOfMonth) -> onDateSet.invoke(year, monthOfYear, dayOfMonth),
                startDate.getYear(),
                startDate.getMonth(),
                startDate.getDay());
        datePickerDialog.getDatePicker().setMaxDate(computeMaxDate());
        datePickerDialog.getDatePicker().setMinDate(computeMinDate());
        datePickerDialog.show();
    }
}
