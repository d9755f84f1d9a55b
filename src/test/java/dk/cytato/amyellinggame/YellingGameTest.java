/*
 * Tests the YellingGame view inflated from its binding without an activity. The view is started
 * with a top level of 20000, a silence level of 1000, three volume drawables and a callback that
 * ignores the result. Without RECORD_AUDIO permission, start throws. With the permission, a
 * microphone shadow fed a fixed level drives the progress bar, and a game stopped and started
 * again must still show that level.
 */
package dk.cytato.amyellinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import app.ui.binding.YellingGameBinding;

import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;

import gamestart.GameStartContentTest;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = GameStartContentTest.FedMicrophone.class)
public class YellingGameTest {
  private static YellingGame inflate() {
    // Inflated through a MaterialComponents theme wrapper around the application, since there is
    // no activity.
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    return YellingGameBinding.inflate(LayoutInflater.from(context), null, false).game;
  }

  private static void start(YellingGame game) {
    // The callback returns Unit.INSTANCE because it is a Kotlin function type called from Java.
    game.start(20000, 1000, R.drawable.yelling_volume_low, R.drawable.yelling_volume_medium,
        R.drawable.yelling_volume_high, won -> Unit.INSTANCE);
  }

  @Test
  public void startWithoutMicrophonePermissionThrows() {
    YellingGame game = inflate();

    UnsupportedOperationException error = assertThrows(UnsupportedOperationException.class, () -> start(game));

    // The whole message is checked, not just the exception type.
    assertEquals("Your app needs RECORD_AUDIO permission to use this library", error.getMessage());
  }

  @Test
  public void aGameStartedAgainAfterItStoppedShowsTheLevel() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // 40% of the way from the silence level (1000) to the top of the meter (20000).
    GameStartContentTest.FedMicrophone.level = 1000 + 19000 * 40 / 100;
    YellingGame game = inflate();
    ProgressBar meter = game.findViewById(R.id.progressBar);
    start(game);
    // Stopping and then starting again is the case under test: the second run must read the
    // microphone and update the meter.
    game.stop();

    start(game);

    // The meter updates asynchronously, so this waits until it shows 40.
    RunningApp.waitFor(() -> meter.getProgress() == 40);
    assertEquals(40, meter.getProgress());
    game.stop();
  }
}
