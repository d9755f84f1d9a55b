/*
 * Base activity that swaps the app's resource locale for the language stored in preferences and
 * re-runs dependency injection and analytics attachment whenever it is created or resumed. The
 * locale must be set in attachBaseContext, before any resources are loaded. Subclasses get all of
 * this by extending it.
 */
package app.activity.tracking;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dk.daldevia.normal.managers.AnalyticsTracker;
import dk.daldevia.normal.managers.PrefsManager;

import injection.Injector;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocalizedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        var language = PrefsManager.INSTANCE.getLanguage();
        // The stored codes "se" and "dk" are country codes; map them to language codes.
        if (Intrinsics.areEqual(language, "se")) {
            language = "sv";
        }

        if (Intrinsics.areEqual(language, "dk")) {
            language = "da";
        }

        // The configuration object comes from newBase's resources and is changed in place before
        // it is handed on as the override.
        configuration.setLocale(new Locale(language));
        // The override is set before super.attachBaseContext, so resources created for this
        // activity afterwards resolve strings for the chosen locale.
        this.applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().inject(this);
        AnalyticsTracker.instance.attachActivity(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also sent to the injector, so components it manages can react to
        // requests they started.
        Injector.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onResume() {
        super.onResume();
        // Repeats the onCreate injection and analytics attachment each time the activity comes
        // back to the foreground.
        Injector.getInstance().inject(this);
        AnalyticsTracker.instance.attachActivity(this);
    }
}
