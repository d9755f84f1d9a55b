/*
 * Tests the yelling game from the games overview with a Robolectric shadow of MediaRecorder. The
 * shadow returns a fixed level, set by the test, as the peak amplitude, so the game reads a steady
 * voice. startYelling sets the level, grants the microphone permission, opens the game and starts
 * it. The tests then check the reward at the top level, the meter and colour at a middle level,
 * and the lost dialog in silence.
 */
package gamestart;

import static gamelist.GameListContentTest.openOverview;
import static gamelist.GameListContentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.widget.ImageView;
import android.widget.ProgressBar;

import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import reward.RewardContent;

/** The yelling game from the games overview, with the microphone's levels fed to MediaRecorder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStartContentTest.FedMicrophone.class)
public class GameStartContentTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /** MediaRecorder whose peak amplitude is the level the test feeds. */
    @Implements(MediaRecorder.class)
    public static class FedMicrophone extends ShadowMediaRecorder {
        /**
         * A static field, so the test can set it before the game creates its recorder. Being
         * volatile makes the test's write visible to whatever thread polls the amplitude.
         */
        public static volatile int level;

        @Implementation
        protected int getMaxAmplitude() {
            return level;
        }
    }

    private void startYelling(int level) {
        FedMicrophone.level = level;
        // The permission is granted before the game opens, so the game can record without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openOverview(app);
        tapRow(app, "Shout it out");
        app.waitForScreen(GameStartContent.class);
        assertTrue(app.showsSoon("Fresh bread every morning"));
        app.assertReadable();
        app.tap(R.id.yellingGameDialogStartButton);
    }

    @Test
    public void aLoudVoiceWinsTheReward() {
        // A level at the top of the meter wins the reward.
        startYelling(GameStartViewModel.MAX_AMPLITUDE);

        RunningApp.waitFor(() -> app.top() instanceof RewardContent);
        assertTrue(app.showsSoon("Free bread"));
    }

    @Test
    public void aMediumVoiceShowsTheMiddleBandAndRunsOutOfTime() {
        // 40% of the way from the silence level to the top of the meter.
        startYelling(GameStartViewModel.MIN_AMPLITUDE + (GameStartViewModel.MAX_AMPLITUDE - GameStartViewModel.MIN_AMPLITUDE) * 40 / 100);
        ImageView volume = app.activity().findViewById(R.id.volumeImage);
        ProgressBar meter = app.activity().findViewById(R.id.progressBar);

        // The meter shows the position of the level between MIN_AMPLITUDE and MAX_AMPLITUDE as a
        // percentage, so a level 40% of the way up reads 40.
        RunningApp.waitFor(() -> meter.getProgress() == 40);
        assertEquals(40, meter.getProgress());
        // At 40 the volume shape takes the middle band's colour, #F9A825. The voice is not loud
        // enough to win, so the game runs out of time.
        assertEquals(Color.parseColor("#F9A825"), ((GradientDrawable) volume.getDrawable()).getColor().getDefaultColor());
        RunningApp.waitFor(() -> app.shows("No luck this time"));
        assertTrue(app.showsSoon("No luck this time"));
    }

    @Test
    public void silenceRunsOutOfTime() {
        // A level of 0 never fills the meter, and the game ends in the lost dialog.
        startYelling(0);

        RunningApp.waitFor(() -> app.shows("No luck this time"));
        assertTrue(app.showsSoon("No luck this time"));
    }
}
