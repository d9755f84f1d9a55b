/*
 * Decides when to show an app-review dialog from counters and flags in PrefsManager. tryShowPrompt
 * needs at least one trigger, then refuses if a review was given, the dialog was seen in the last
 * 30 days, or it has been seen three times. The other methods set the triggers and the session
 * time that this check reads.
 */
package dk.daldevia.normal.managers;

import java.util.Date;

import extensions.DateUtils;


public final class ReviewPromptManager {

    private ReviewPromptManager() {}

    public static final ReviewPromptManager INSTANCE = new ReviewPromptManager();

    public final void resetPromptState() {

        PrefsManager prefs = PrefsManager.INSTANCE;
        // After a reset shouldShowPrompt is already true: a played amount of 5 meets the
        // threshold, and time 0 is long before five minutes ago.
        prefs.setWelviNorPlayedAmount(5);
        prefs.setVoucherUsed(false);
        prefs.setGameWon(false);
        prefs.setSessionStart(0L);
    }

    public final void markPromptDismissed() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setGameWon(true);
    }

    public final void markReviewed() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setReviewGiven(true);
    }

    public final boolean tryShowPrompt() {
        if (!shouldShowPrompt()) {
            return false;
        }

        PrefsManager prefs = PrefsManager.INSTANCE;

        Date lastSeen = DateUtils.parseDate(prefs.getLastReviewDialogSeen());
        Date now = new Date();
        // True when the dialog was last seen within the past 30 days
        boolean wasSeenRecently = DateUtils.isBetween(lastSeen, DateUtils.daysAgo(30), now);

        if (prefs.isReviewGiven()) return false;
        if (wasSeenRecently) return false;
        if (prefs.getReviewDialogSeenAmount() >= 3) return false;

        // Time and count are recorded only when the result is true, so refused calls do not count
        // toward the limit of three.
        prefs.setLastReviewDialogSeen(now.getTime());
        prefs.setReviewDialogSeenAmount(prefs.getReviewDialogSeenAmount() + 1);
        return true;

    }

    private boolean shouldShowPrompt() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        return prefs.isVoucherUsed() ||
                prefs.getWelviNorPlayedAmount() >= 5 ||
                prefs.isGameWon() ||
                isCooldownElapsed();
    }

    /**
     * True when the session began more than five minutes ago. Started seven minutes ago, the
     * cutoff falls two minutes after the start and compareTo is positive; started three minutes
     * ago, it returns false.
     */
    private boolean isCooldownElapsed() {
        Date sessionStart = new Date(PrefsManager.INSTANCE.getSessionStart());
        Date cutoff = DateUtils.minusMinutes(new Date(), 5);
        return cutoff.compareTo(sessionStart) > 0;
    }

    public final void recordPromptTime() {
        PrefsManager.INSTANCE.setSessionStart(new Date().getTime());
    }

    public final void incrementVisitCount() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setWelviNorPlayedAmount(prefs.getWelviNorPlayedAmount() + 1);
    }

    public final void markPromptAnswered() {
        PrefsManager.INSTANCE.setVoucherUsed(true);
    }
}
