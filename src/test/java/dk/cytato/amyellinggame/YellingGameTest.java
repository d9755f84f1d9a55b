package dk.cytato.amyellinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.ui.binding.YellingGameBinding;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YellingGameTest {
  @Test
  public void startWithoutMicrophonePermissionThrows() {
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    YellingGame game = YellingGameBinding.inflate(LayoutInflater.from(context), null, false).game;

    UnsupportedOperationException error = assertThrows(UnsupportedOperationException.class,
        () -> game.start(100, 10, 1, 2, 3, won -> Unit.INSTANCE));

    assertEquals("Your app needs RECORD_AUDIO permission to use this library", error.getMessage());
  }
}
