package app.resources.styleable;

import android.os.Bundle;

import app.activity.tracking.LocalizedActivity;

import dk.daldevia.normal.managers.PrefsManager;

/**
 * The app's activity base: localized, and told through refreshViewModel() when the stored
 * language changed while it was away.
 */
public abstract class BaseActivity extends LocalizedActivity {
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = PrefsManager.INSTANCE.getLanguage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String current = PrefsManager.INSTANCE.getLanguage();
        if (!current.equals(language)) {
            language = current;
            refreshViewModel();
        }
    }

    protected void refreshViewModel() {
    }
}
