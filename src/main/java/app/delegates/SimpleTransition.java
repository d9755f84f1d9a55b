package app.delegates;

import android.view.View;
import android.view.ViewGroup;

import x0.l_2;
import x0.p_2;

import zd.DefaultConstructorMarker;
import zd.Intrinsics;

public final class SimpleTransition extends v1.a_2 {
    private final boolean enabled;

    public SimpleTransition(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    /**
     * Default-argument constructor. Mask bit 1 forces enabled to false.
     */
    public SimpleTransition(boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled);
    }

    public SimpleTransition() {
        this(false);
    }


    @Override
    public boolean m() {
        return enabled;
    }

    @Override
    protected l_2 u(ViewGroup container, View from, View to, boolean isForeground) {
        Intrinsics.f(container, "container");
        final p_2 transition = new p_2();
        // If either view is missing, the new p_2 is returned with nothing added.
        if (from == null) {
            return transition;
        }
        if (to == null) {
            return transition;
        }
        // This is the same setup as AnimatedTransition, without the extra hd.e_2 call on either
        // view.
        transition.z0(1)
                .r0(
                        new x0.d_2(2).e(from)
                )
                .r0(
                        new x0.d_2(1).e(to)
                );

        return transition;
    }


}
