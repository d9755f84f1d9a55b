package extensions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bluelinelabs.conductor.Controller;

/**
 * Controller helpers.
 */
public final class ControllerExtensionsKt {
    private ControllerExtensionsKt() {
    }

    /** Once a screen is attached, the keyboard a previous screen opened is closed. */
    public static void afterAttach(Controller controller) {
        View view = controller.getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
