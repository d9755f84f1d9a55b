/*
 * Package-private factory that wraps the given TextView in a new text-change observable on each
 * call.
 */
package app.rx;

import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;

abstract class TextViewEventsKt {
    public static final InitialValueObservable<CharSequence> textChanges(final TextView view) {
        return new TextViewTextChangesObservable(view);
    }
}
