/*
 * Gives other code access to a TextView's text as an observable by passing the view to the
 * package-private factory.
 */
package app.rx;

import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;

public abstract class TextViewEvents {
    public static final InitialValueObservable<CharSequence> textChanges(final TextView view) {
        return TextViewEventsKt.textChanges(view);
    }
}
