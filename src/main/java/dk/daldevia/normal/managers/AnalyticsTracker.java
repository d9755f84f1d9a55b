package dk.daldevia.normal.managers;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A single shared instance. The activity and application context are static; the last attached
 * activity is held weakly, so it can go once it is destroyed.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    private static WeakReference<Activity> activity;
    private static Context applicationContext;

    private AnalyticsTracker() {
    }

    /**
     * Both static fields stay null until the first call, and each later call overwrites them.
     */
    public final void attachActivity(Activity activity) {
        AnalyticsTracker.activity = new WeakReference<>(activity);
        AnalyticsTracker.applicationContext = activity.getApplicationContext();
    }

    /**
     * Does nothing with its arguments.
     */
    public final void setUserProperty(SettingKey property, String value) {
    }

    // Normalizes the screen name (trimmed, spaces to underscores); the result is not sent anywhere
    public final void trackScreen(AppScreen screen) {
        kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(screen.getScreenName()).toString(), " ", "_", false);
    }


    // Normalizes the event fields (trimmed, spaces to underscores); the results are not sent anywhere
    public final void trackEvent(AnalyticsEvent event) {
        kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(event.getCategory()).toString(), " ", "_", false);
        kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(event.getAction()).toString(), " ", "_", false);
        kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(event.getLabel()).toString(), " ", "_", false);
    }
}
