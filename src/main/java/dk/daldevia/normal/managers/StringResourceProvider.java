/*
 * Formats string resources through the given Context, and returns an empty string instead of
 * looking up a null resource id.
 */
package dk.daldevia.normal.managers;

import android.content.Context;

import java.util.Arrays;

public final class StringResourceProvider {
    public static final Companion Companion = new Companion();
    private final Context context;

    public StringResourceProvider(Context context) {
        this.context = context;
    }


    public final String getFormattedString(Integer resId, Object... formatArgs) {
        if (resId != null) {
            // Passes a copy of the varargs array; its values fill the placeholders in the resource
            // text.
            return context.getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        } else {
            return "";
        }
    }


    public static final class Companion {
        private Companion() {
        }
    }
}
