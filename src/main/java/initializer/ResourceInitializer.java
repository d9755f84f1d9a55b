package initializer;

import android.content.Context;

/**
 * Applies the card pages' theme to the context once per process; a second call throws
 * IllegalStateException, which CardWebViewClient takes as "already initialized".
 */
public final class ResourceInitializer {
    private static boolean initialized;

    private ResourceInitializer() {
    }

    public static synchronized void initialize(Context context, int themeResId) {
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        context.getTheme().applyStyle(themeResId, false);
        initialized = true;
    }
}
