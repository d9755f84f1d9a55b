/*
 * Runs the review prompt rules against the ReviewPromptManager and PrefsManager singletons, whose
 * state lasts from one test to the next. setUp initialises and resets the preferences, then
 * records a prompt time, which leaves a state where tryShowPrompt answers false. Each check then
 * changes one preference or calls one marker method and reads the next answer of tryShowPrompt.
 */
package dk.daldevia.normal.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The review prompt shows on any one trigger, and not when reviewed, seen lately or seen three times. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewPromptManagerTest {
    /**
     * Both fields point at the same singletons in every test, so whatever one case stores stays
     * there until setUp resets it.
     */
    private final ReviewPromptManager manager = ReviewPromptManager.INSTANCE;
    private final PrefsManager prefs = PrefsManager.INSTANCE;

    @Before
    public void setUp() {
        prefs.initialize(RuntimeEnvironment.getApplication());
        // Clears counts, flags and times that an earlier test or loop pass left behind.
        prefs.reset();
        // A session that has just started is no trigger.
        manager.recordPromptTime();
    }

    @Test
    public void eachTriggerAloneShowsThePrompt() {
        // The baseline: with no trigger set, the prompt stays hidden.
        assertFalse(manager.tryShowPrompt());
        Runnable[] triggers = {
                manager::markPromptAnswered, // voucher used
                manager::markPromptDismissed, // game won
                () -> prefs.setWelviNorPlayedAmount(5),
                () -> prefs.setSessionStart(System.currentTimeMillis() - 6 * 60_000L),
        };
        for (Runnable trigger : triggers) {
            // Resetting before each trigger tests that trigger alone, with no trigger left over
            // from the pass before it.
            setUp();
            trigger.run();
            assertTrue(manager.tryShowPrompt());
        }
    }

    @Test
    public void reviewRecentShowingAndThreeShowingsBlockThePrompt() {
        manager.markPromptAnswered();
        // The first call after a trigger shows the prompt and counts as a showing, so the next
        // call is blocked.
        assertTrue(manager.tryShowPrompt());
        // seen just now
        assertFalse(manager.tryShowPrompt());

        // 31 days back is 31 × 24 × 3,600,000 = 2,678,400,000 ms, which takes the last showing out
        // of the recent window, so only the count of three blocks the prompt here.
        prefs.setLastReviewDialogSeen(System.currentTimeMillis() - 31L * 24 * 3600_000L);
        prefs.setReviewDialogSeenAmount(3);
        assertFalse(manager.tryShowPrompt());

        // A count of two is under the cap, so markReviewed alone is what blocks the prompt.
        prefs.setReviewDialogSeenAmount(2);
        manager.markReviewed();
        assertFalse(manager.tryShowPrompt());
    }
}
