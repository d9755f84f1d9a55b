package injection;

import android.app.Activity;

/**
 * Process-wide holder of the activity that LocalizedActivity last attached; permission results
 * reach it through onRequestPermissionsResult.
 */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    private Activity activity;

    private Injector() {
    }

    public static Injector getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public void inject(Activity activity) {
        this.activity = activity;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
