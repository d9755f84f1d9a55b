package lottie;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Color filter that tints with a single color using {@link PorterDuff.Mode#SRC_ATOP}.
 */
public class TintColorFilter extends PorterDuffColorFilter {
    /**
     * The result keeps the content's alpha, so transparent areas stay transparent.
     */
    public TintColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
