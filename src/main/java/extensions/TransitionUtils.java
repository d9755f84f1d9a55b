/*
 * A caller first attaches an end callback with setOnEnd, then passes the transition to
 * beginTransition, which animates the next layout changes under the scene root.
 */
package extensions;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Framework transition helpers: a hook for the end of a transition, and starting one on a view
 * group.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /**
     * Adds a listener instead of replacing one, so listeners added earlier still fire.
     */
    public static void setOnEnd(Transition transition, final Function0<?> onEnd) {
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Runs only on a normal end; a cancelled transition does not call onEnd.
                onEnd.invoke();
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }

    public static void beginTransition(ViewGroup sceneRoot, Transition transition) {
        // Changes made to sceneRoot's descendants after this call are animated with the given
        // transition.
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
