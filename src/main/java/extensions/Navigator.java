package extensions;

import android.app.Activity;

import app.delegates.AnimatedTransition;
import app.delegates.SimpleTransition;
import app.navigation.IntentController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import style.DestinationStyle;

/**
 * Shows a destination's controller in the router, choosing the transaction and change handlers by
 * its style: Root sets a new root, an overlay replaces the back stack, anything else is pushed.
 * Modal and Sized screens keep the view below them.
 */
public final class Navigator {
    /** Activities that have had a destination; the first Root of a new one may meet a restored stack. */
    private static final Map<Activity, Boolean> SEEN = new WeakHashMap<>();

    private Navigator() {
    }

    /**
     * Default-argument form: mask bits 4, 8, 32, 64 and 128 give showBack, showClose, dimmed, title
     * and animated their defaults (bit 1 the controller, 2 the style, 16 overlay).
     */
    public static void navigate(Router router, Controller controller, DestinationStyle style, boolean showBack, boolean showClose, boolean overlay, boolean dimmed, String title, boolean animated, int mask, Object marker) {
        navigate(router, (mask & 1) != 0 ? null : controller, (mask & 2) != 0 ? DestinationStyle.Standard.INSTANCE : style, (mask & 4) != 0 || showBack, (mask & 8) == 0 && showClose, (mask & 16) == 0 && overlay, (mask & 32) == 0 && dimmed, (mask & 64) != 0 ? null : title, (mask & 128) != 0 || animated);
    }

    /**
     * A null controller (CodeDestination: back, close, a result) pops the top screen. showBack,
     * showClose, dimmed, title and animated are the screens' own concern.
     */
    public static void navigate(Router router, Controller controller, DestinationStyle style, boolean showBack, boolean showClose, boolean overlay, boolean dimmed, String title, boolean animated) {
        Activity activity = router.getActivity();
        boolean firstOfActivity = activity != null && SEEN.put(activity, Boolean.TRUE) == null;
        if (controller == null) {
            if (router.getBackstackSize() > 1) {
                router.popCurrentController();
            }
            return;
        }
        if (controller instanceof IntentController) {
            ((IntentController) controller).start(activity);
            return;
        }
        // The start destination of a re-created activity leaves the stack Conductor restored.
        if (style instanceof DestinationStyle.Root && firstOfActivity && router.hasRootController()) {
            return;
        }
        RouterTransaction transaction = RouterTransaction.with(controller)
                .pushChangeHandler(changeHandler(style, true))
                .popChangeHandler(changeHandler(style, false));
        if (style instanceof DestinationStyle.Root) {
            router.setRoot(transaction);
        } else if (overlay) {
            router.setBackstack(Collections.singletonList(transaction), changeHandler(style, true));
        } else {
            router.pushController(transaction);
        }
    }

    private static ControllerChangeHandler changeHandler(DestinationStyle style, boolean push) {
        if (style instanceof DestinationStyle.Custom) {
            DestinationStyle.Custom custom = (DestinationStyle.Custom) style;
            return push ? custom.getPush() : custom.getPop();
        }
        if (style instanceof DestinationStyle.Modal) {
            return new AnimatedTransition();
        }
        if (style instanceof DestinationStyle.Sized) {
            return new SimpleTransition();
        }
        if (style instanceof DestinationStyle.Detail || style instanceof DestinationStyle.Store) {
            return new VerticalChangeHandler();
        }
        if (style instanceof DestinationStyle.Standard) {
            return new HorizontalChangeHandler();
        }
        return new FadeChangeHandler();
    }
}
