package dk.daldevia.normal.managers;

/**
 * Static forwarders, so events and screens can be tracked without referencing
 * AnalyticsTracker.instance.
 */
public abstract class AnalyticsExtensionsKt {
    public static final void trackEvent(AnalyticsEvent $this$trackEvent) {
        AnalyticsTracker.instance.trackEvent($this$trackEvent);
    }

    public static final void trackScreen(AppScreen $this$trackScreen) {
        AnalyticsTracker.instance.trackScreen($this$trackScreen);
    }
}
