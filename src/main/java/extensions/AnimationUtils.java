package extensions;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Alpha animations of the screens. The $default forms take Kotlin's default-argument mask over
 * the parameters after the view: a set bit gives that parameter its default (duration 300 ms,
 * delay 0, no end action).
 */
public final class AnimationUtils {
    private static final long DURATION = 300L;

    private AnimationUtils() {
    }

    public static ViewPropertyAnimator animateAlpha(View view, float alpha, long duration, long delay, Runnable endAction) {
        ViewPropertyAnimator animator = view.animate().alpha(alpha).setDuration(duration).setStartDelay(delay);
        if (endAction != null) {
            animator.withEndAction(endAction);
        }
        return animator;
    }

    /** Bits: 1 alpha (1), 2 duration, 4 delay, 8 end action. */
    public static ViewPropertyAnimator animateAlpha$default(View view, float alpha, long duration, long delay, Runnable endAction, int mask, Object marker) {
        return animateAlpha(view, (mask & 1) != 0 ? 1f : alpha, (mask & 2) != 0 ? DURATION : duration, (mask & 4) != 0 ? 0L : delay, (mask & 8) != 0 ? null : endAction);
    }

    /** From transparent to opaque. Bits: 1 duration, 2 delay, 4 end action. */
    public static ViewPropertyAnimator animateAlpha$default(View view, long duration, long delay, Runnable endAction, int mask, Object marker) {
        view.setAlpha(0f);
        return animateAlpha$default(view, 1f, duration, delay, endAction, (mask << 1) | 1, marker);
    }

    /** Shows the view and fades it in. Bits: 1 duration, 2 delay, 4 end action. */
    public static ViewPropertyAnimator fadeIn$default(View view, long duration, long delay, Runnable endAction, int mask, Object marker) {
        view.setVisibility(View.VISIBLE);
        return animateAlpha$default(view, duration, delay, endAction, mask, marker);
    }

    /** Fades in after the delay. Bits: 1 delay, 2 duration, 4 end action. */
    public static ViewPropertyAnimator fadeInWithDelay$default(View view, long delay, long duration, Runnable endAction, int mask, Object marker) {
        return fadeIn$default(view, duration, delay, endAction, ((mask & 1) << 1) | ((mask & 2) >> 1) | (mask & 4), marker);
    }

    /** Fades the view out. Bits: 1 duration, 2 delay, 4 end action. */
    public static ViewPropertyAnimator fadeOut$default(View view, long duration, long delay, Runnable endAction, int mask, Object marker) {
        return animateAlpha$default(view, 0f, duration, delay, endAction, (mask << 1) & ~1, marker);
    }
}
