/*
 * Conductor controller whose only job is to keep an Intent in its args bundle under the key
 * "intent" and start it on request. Its view is an empty placeholder, because the intent opens
 * another app.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;

import timber.log.Timber;

/**
 * Carries an intent for another app (mail, dialler, maps) to the Navigator, which starts it
 * instead of showing this controller.
 */
public final class IntentController extends Controller {
    /**
     * Conductor restores controllers through this Bundle constructor, so the intent must live in
     * args and not in a field.
     */
    public IntentController(Bundle args) {
        super(args);
    }

    public IntentController(Intent intent) {
        this(new Bundle());
        getArgs().putParcelable("intent", intent);
    }

    public void start(Activity activity) {
        try {
            // The intent is read back from args on every call.
            activity.startActivity(getArgs().getParcelable("intent"));
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the intent, it is only logged, and the controller does
            // nothing further.
            Timber.e(e, "No app for %s", getArgs().getParcelable("intent"));
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        return new View(inflater.getContext());
    }
}
