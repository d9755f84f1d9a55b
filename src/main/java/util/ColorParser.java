package util;

import android.graphics.Color;

/**
 * Colours sent by the server as strings such as "#RRGGBB".
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** The colour, or null when the text is empty or not a colour. */
    public static Integer parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
