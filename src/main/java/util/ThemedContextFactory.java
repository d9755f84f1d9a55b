package util;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

import dk.daldevia.normal.R;

public final class ThemedContextFactory {
    private ThemedContextFactory() {
    }

    /** The activity themed with the date-picker style, for the birth-date dialog. */
    public static Context create(Activity activity) {
        return new ContextThemeWrapper(activity, R.style.datePicker);
    }
}
