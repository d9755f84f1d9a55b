package extensions;

import android.widget.EditText;

/**
 * The text of an input field.
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
