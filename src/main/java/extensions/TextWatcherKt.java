/*
 * Adapts an EditText's TextWatcher to a single Kotlin callback that receives the full text as a
 * String.
 */
package extensions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text-change listening for input fields.
 */
public final class TextWatcherKt {
    private TextWatcherKt() {
    }

    /** Calls onChanged with the whole text after every change. */
    public static void addTextChangedListener(EditText editText, Function1<String, Unit> onChanged) {
        // Only afterTextChanged forwards anything; the interface requires the other two callbacks,
        // which stay empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Converting the Editable gives the callback a String copy of the text at that
                // moment.
                onChanged.invoke(s.toString());
            }
        });
    }
}
