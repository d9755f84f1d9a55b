package app.resources.styleable;

import dk.daldevia.normal.R;

/**
 * Attribute sets that custom views read by index.
 */
public final class StyleableIds {
    /** 0 divider shown, 1 text, 2 card shape. */
    public static final int[] PROFILE_ITEM = R.styleable.ProfileItem;

    private StyleableIds() {
    }
}
