/*
 * Conductor change handler that runs a two-step fade: the outgoing view fades out, then the
 * incoming view fades in. enabled is what removesFromViewOnPush returns. It is false in the
 * no-argument constructor and whenever bit 1 of the mask constructor is set.
 */
package app.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleTransition extends com.bluelinelabs.conductor.changehandler.androidxtransition.TransitionChangeHandler {
    private final boolean enabled;

    public SimpleTransition(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public SimpleTransition(boolean enabled, int mask, DefaultConstructorMarker marker) {
        // With mask 1, the passed enabled is ignored and false is used. With mask 0, the passed
        // value is kept.
        this((mask & 1) != 0 ? false : enabled);
    }

    public SimpleTransition() {
        this(false);
    }


    @Override
    public boolean removesFromViewOnPush() {
        return enabled;
    }

    @Override
    protected Transition getTransition(ViewGroup container, View from, View to, boolean isForeground) {
        Intrinsics.checkNotNullParameter(container, "container");
        final TransitionSet transition = new TransitionSet();
        // If either view is missing, the new TransitionSet is returned with nothing added.
        if (from == null) {
            return transition;
        }
        if (to == null) {
            return transition;
        }
        // This is the same setup as AnimatedTransition, without the extra Blurry call on either
        // view.
        transition.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                .addTransition(
                        new androidx.transition.Fade(2).addTarget(from)
                )
                .addTransition(
                        new androidx.transition.Fade(1).addTarget(to)
                );

        return transition;
    }


}
