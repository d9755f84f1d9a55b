package app.delegates;

import android.view.View;
import android.view.ViewGroup;

import x0.l_2;
import x0.p_2;

import zd.DefaultConstructorMarker;
import zd.Intrinsics;

public final class AnimatedTransition extends v1.a_2 {
    private final boolean enabled;
    private final int duration;
    private final int interval;

    public AnimatedTransition(boolean enabled, int duration, int interval) {
        super();
        this.enabled = enabled;
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * Default-argument constructor. Mask bit 1 uses false for enabled, bit 2 uses 25 for duration,
     * and bit 4 uses 2 for interval. For example, mask 6 keeps enabled and takes 25 and 2.
     */
    public AnimatedTransition(boolean enabled, int duration, int interval, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 25 : duration, (mask & 4) != 0 ? 2 : interval);
    }

    public AnimatedTransition() {
        this(false, 25, 2);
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
        // from must be a ViewGroup in the foreground branch and to in the other branch, or the
        // cast throws ClassCastException.
        if (isForeground) {
            hd.e_2.c(from.getContext())
                    .g(duration)
                    .h(interval)
                    .e()
                    .f((ViewGroup) from);
        } else {
            hd.e_2.b((ViewGroup) to);
        }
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
