package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Measures text with a shared paint and keeps that paint in sync with the applied text appearance.
 */
public class q_2 {

    /**
     * One paint instance is shared with callers through e(), so changes made to it there also
     * affect the width measured here.
     */
    private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private float c;
    private com.google.android.material.resources.TextAppearance f;
    private boolean d = true;
    /**
     * The delegate is held weakly, so every use checks get() for null.
     */
    private WeakReference<b_2> e = new WeakReference<>(null);

    // Marks the measured width as stale and notifies the delegate when a font has been loaded.
    private final com.google.android.material.resources.TextAppearanceFontCallback b =
            new com.google.android.material.resources.TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    q_2.this.d = true;
                    b_2 delegate = q_2.this.e.get();
                    if (delegate != null) {
                        delegate.a();
                    }
                }

                @Override
                public void onFontRetrieved(Typeface typeface, boolean synchronous) {
                    // A synchronous result arrives while h() is still running, and h() itself
                    // marks the width stale and notifies the delegate afterwards.
                    if (synchronous) {
                        return;
                    }
                    q_2.this.d = true;
                    b_2 delegate = q_2.this.e.get();
                    if (delegate != null) {
                        delegate.a();
                    }
                }
            };

    public q_2(b_2 delegate) {
        g(delegate);
    }

    private float c(@Nullable CharSequence text) {
        return text == null ? 0 : a.measureText(text, 0, text.length());
    }

    public com.google.android.material.resources.TextAppearance d() {
        return f;
    }

    public TextPaint e() {
        return a;
    }

    /**
     * The cached width ignores displayText. A caller passing different text must call i(true)
     * first, or it gets the old width back.
     */
    public float f(String displayText) {
        if (!d) {
            return c;
        }
        c = c(displayText);
        d = false;
        return c;
    }

    public void g(@Nullable b_2 delegate) {
        e = new WeakReference<>(delegate);
    }

    public void h(com.google.android.material.resources.TextAppearance textAppearance, Context context) {
        // This is a reference comparison, so an equal but distinct appearance object is still
        // reapplied.
        if (this.f == textAppearance) { // don't reapply if it's the same.
            return;
        }
        this.f = textAppearance;
        if (textAppearance != null) {
            textAppearance.updateMeasureState(context, a, b);
            b_2 delegate = e.get();
            if (delegate != null) {
                // drawableState is set between updateMeasureState() and updateDrawState(), so updateDrawState() sees the delegate's current
                // state.
                a.drawableState = delegate.getState();
            }
            textAppearance.updateDrawState(context, a, b);
            d = true;
        }
        // The delegate is notified even when textAppearance is null. In that case the width is not
        // marked stale.
        b_2 delegate = e.get();
        if (delegate != null) {
            delegate.a();
            delegate.onStateChange(delegate.getState());
        }
    }

    public void i(boolean textWidthDirty) {
        this.d = textWidthDirty;
    }

    /**
     * This requires a previous h() call with a non-null appearance, because f is null until then.
     */
    public void j(Context context) {
        f.updateDrawState(context, a, b);
    }

    /** Receives notifications about the text and provides the drawable state. */
    public interface b_2 {
        /** Called whenever the text needs to be redrawn. */
        void a();

        /** Returns the current drawable state used for the text paint. */
        int[] getState();

        /**
         * Called after a new text appearance has been applied.
         *
         * @param state The current drawable state.
         */
        boolean onStateChange(int[] state);
    }
}
