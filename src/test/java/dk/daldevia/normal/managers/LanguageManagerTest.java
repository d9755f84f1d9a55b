/*
 * Checks that LanguageManager derives its locale, minimum age and current language from the
 * language code stored in PrefsManager, and that an unknown code gives the Danish values.
 */
package dk.daldevia.normal.managers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import dk.daldevia.normal.model.AgeCheckRule;
import dk.daldevia.normal.model.CountryCode;
import dk.daldevia.normal.model.Language;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored language code chooses locale, minimum age and current language; unknown codes fall back to Danish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageManagerTest {
    @Test
    public void storedCodeChoosesLocaleAgeAndLanguage() {
        PrefsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        LanguageManager manager = LanguageManager.INSTANCE;
        manager.setLanguages(Arrays.asList(
                new Language("se", "Sverige", new CountryCode("+46", "+46 Sverige"), 18, AgeCheckRule.NONE),
                new Language("fi", "Suomi", new CountryCode("+358", "+358 Suomi"), 20, AgeCheckRule.NONE)));

        // Index 1 is the "fi" entry, with a minimum age of 20.
        manager.setLanguage((Language) manager.getLanguages().get(1));
        assertEquals(new Locale("fi", "FI"), manager.getLocale());
        assertEquals(20, manager.getMinimumAge());
        assertEquals("Suomi", manager.getCurrentLanguage().getCountry());

        // Only the stored code changes here, yet getLocale follows it, so the locale is worked out
        // from prefs on each call.
        PrefsManager.INSTANCE.setLanguage("se");
        assertEquals(new Locale("sv", "SE"), manager.getLocale());

        // "xx" matches no listed code: the locale, the age of 18 and the "dk" language are the
        // Danish fallback.
        PrefsManager.INSTANCE.setLanguage("xx");
        assertEquals(new Locale("da", "DK"), manager.getLocale());
        assertEquals(18, manager.getMinimumAge());
        assertEquals("dk", manager.getCurrentLanguage().getLanguage());
    }
}
