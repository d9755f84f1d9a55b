/*
 * Conductor change handler that fades the outgoing view out and then fades the incoming view in.
 * On a forward change, Blurry draws a blurred layer onto the outgoing view using the stored radius
 * and sampling. On a backward change, that layer is deleted from the incoming view. The enabled
 * flag only decides whether the old view is removed on push.
 */
package app.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedTransition extends com.bluelinelabs.conductor.changehandler.androidxtransition.TransitionChangeHandler {
    private final boolean enabled;
    private final int radius;
    private final int sampling;

    public AnimatedTransition(boolean enabled, int radius, int sampling) {
        super();
        this.enabled = enabled;
        this.radius = radius;
        this.sampling = sampling;
    }

    /**
     * Default-argument constructor. Mask bit 1 uses false for enabled, bit 2 uses 25 for radius,
     * and bit 4 uses 2 for sampling. For example, mask 6 keeps enabled and takes 25 and 2.
     */
    public AnimatedTransition(boolean enabled, int radius, int sampling, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 25 : radius, (mask & 4) != 0 ? 2 : sampling);
    }

    /**
     * Uses the same values that the mask constructor substitutes: enabled false, radius 25,
     * sampling 2.
     */
    public AnimatedTransition() {
        this(false, 25, 2);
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
        if (isForeground) {
            // Casting from to ViewGroup throws ClassCastException if the outgoing root view is not
            // a ViewGroup. The same holds for to in the delete branch.
            jp.wasabeef.blurry.Blurry.with(from.getContext())
                    .radius(radius)
                    .sampling(sampling)
                    .async()
                    .onto((ViewGroup) from);
        } else {
            jp.wasabeef.blurry.Blurry.delete((ViewGroup) to);
        }
        // ORDERING_SEQUENTIAL starts the new view's fade-in (Fade mode 1, in) only after the old
        // view's fade-out (mode 2, out) ends.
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
