package dk.daldevia.normal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees of a screen: a modal screen keeps home's view under it, home's trophy panel lies
 * over home's own views, and a pager lays out its neighbour pages beside the screen. The cover's
 * opaque background hides what lies under it, and a view wholly beside the screen is not seen, so
 * RunningApp.assertReadable is to read only the rest.
 */
public final class SeenScreen {
    private SeenScreen() {
    }

    /** The view of the screen on top of MainActivity's router: the last its container draws. */
    public static View top(RunningApp app) {
        RunningApp.idle();
        ViewGroup container = app.activity().findViewById(R.id.container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * RunningApp.assertReadable with the views that cover lies over (those drawn before it) and the
     * views of cover wholly beside the screen left out.
     */
    public static void assertReadable(RunningApp app, View cover) {
        List<View> hidden = new ArrayList<>();
        for (View at = cover; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            ViewGroup parent = (ViewGroup) at.getParent();
            for (int i = 0; i < parent.indexOfChild(at); i++) {
                hide(parent.getChildAt(i), hidden);
            }
        }
        hideBeside(cover, cover.getRootView().getWidth(), hidden);
        try {
            app.assertReadable();
        } finally {
            for (View view : hidden) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void hideBeside(View view, int width, List<View> hidden) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getWidth() > 0 && (at[0] >= width || at[0] + view.getWidth() <= 0)) {
            hide(view, hidden);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideBeside(((ViewGroup) view).getChildAt(i), width, hidden);
            }
        }
    }

    private static void hide(View view, List<View> hidden) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            hidden.add(view);
        }
    }
}
