package extensions;

import android.widget.EditText;

/**
 * The text of an input field.
 */
public final class TextBinder {
    private TextBinder() {
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
