/*
 * Static entry points that forward screens and events to the single shared AnalyticsTracker
 * instance.
 */
package dk.daldevia.normal.managers;

public abstract class AnalyticsExtensionsKt {
    public static final void trackEvent(AnalyticsEvent event) {
        AnalyticsTracker.instance.trackEvent(event);
    }

    public static final void trackScreen(AppScreen screen) {
        AnalyticsTracker.instance.trackScreen(screen);
    }
}
