package injection;

import android.app.Activity;

/**
 * The hook LocalizedActivity calls when it attaches and when permission results arrive. The app's
 * dependencies come from Koin, so there is nothing to inject by hand and no result to hand on.
 */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    private Injector() {
    }

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void inject(Activity activity) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
