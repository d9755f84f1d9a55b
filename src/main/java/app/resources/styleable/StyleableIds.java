package app.resources.styleable;

import dk.daldevia.normal.R;

/**
 * Attribute sets of the app's custom views, in R.styleable order.
 */
public final class StyleableIds {
    /** 0 profileItemDivider, 1 profileItemText, 2 profileItemType. */
    public static final int[] PROFILE_ITEM = R.styleable.ProfileItem;

    private StyleableIds() {
    }
}
