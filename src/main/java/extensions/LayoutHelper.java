package extensions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout into a view group from the group's own context. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }
}
