/*
 * Turns edits to a TextView into an Rx stream. Each subscriber gets its own watcher, which is both
 * the TextWatcher registered on the view and the Disposable handed to the observer. Only
 * onTextChanged forwards text. Disposing removes the watcher from the view, and the disposed check
 * drops any callback that arrives before removal takes effect.
 */
package app.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextViewTextChangesObservable extends InitialValueObservable<CharSequence> {
    private final TextView view;
    
    public TextViewTextChangesObservable(final TextView view) {
        this.view = view;
    }
    
    @Override
    protected void subscribeListener(final Observer<? super CharSequence> observer) {
        final TextViewTextWatcher listener = new TextViewTextWatcher(this.view, observer);
        // onSubscribe comes before registration, so the observer holds its Disposable before the
        // first onNext can arrive.
        observer.onSubscribe(listener);
        this.view.addTextChangedListener(listener);
    }
    
    @Override
    protected CharSequence getInitialValue() {
        // The base class emits this value first, so a subscriber sees the current text before any
        // edit.
        return this.view.getText();
    }
    
    private static final class TextViewTextWatcher extends MainThreadDisposable implements TextWatcher
    {
        private final TextView view;
        private final Observer<? super CharSequence> observer;
        
        public TextViewTextWatcher(final TextView view, final Observer<? super CharSequence> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }
        
        @Override
        public void afterTextChanged(final Editable s) {
        }
        
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }
        
        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread even when dispose is called from
            // another thread.
            this.view.removeTextChangedListener(this);
        }
        
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Guards the window between dispose and the listener's removal from the view.
            if (!this.isDisposed()) {
                this.observer.onNext(s);
            }
        }
    }
}
