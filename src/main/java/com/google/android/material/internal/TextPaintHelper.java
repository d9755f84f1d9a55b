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
public class TextPaintHelper {

    /**
     * One paint instance is shared with callers through getTextPaint(), so changes made to it
     * there also affect the width measured here.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private float textWidth;
    private com.google.android.material.resources.TextAppearance textAppearance;
    private boolean textWidthDirty = true;
    /**
     * The delegate is held weakly, so every use checks get() for null.
     */
    private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

    // Marks the measured width as stale and notifies the delegate when a font has been loaded.
    private final com.google.android.material.resources.TextAppearanceFontCallback fontCallback =
            new com.google.android.material.resources.TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextPaintHelper.this.textWidthDirty = true;
                    TextDrawableDelegate textDrawableDelegate = TextPaintHelper.this.delegate.get();
                    if (textDrawableDelegate != null) {
                        textDrawableDelegate.onTextSizeChange();
                    }
                }

                @Override
                public void onFontRetrieved(Typeface typeface, boolean synchronous) {
                    // A synchronous result arrives while setTextAppearance() is still running, and that
                    // method itself marks the width stale and notifies the delegate afterwards.
                    if (synchronous) {
                        return;
                    }
                    TextPaintHelper.this.textWidthDirty = true;
                    TextDrawableDelegate textDrawableDelegate = TextPaintHelper.this.delegate.get();
                    if (textDrawableDelegate != null) {
                        textDrawableDelegate.onTextSizeChange();
                    }
                }
            };

    public TextPaintHelper(TextDrawableDelegate delegate) {
        setDelegate(delegate);
    }

    private float calculateTextWidth(@Nullable CharSequence text) {
        return text == null ? 0 : textPaint.measureText(text, 0, text.length());
    }

    public com.google.android.material.resources.TextAppearance getTextAppearance() {
        return textAppearance;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    /**
     * The cached width ignores displayText. A caller passing different text must call
     * setTextWidthDirty(true) first, or it gets the old width back.
     */
    public float getTextWidth(String displayText) {
        if (!textWidthDirty) {
            return textWidth;
        }
        textWidth = calculateTextWidth(displayText);
        textWidthDirty = false;
        return textWidth;
    }

    public void setDelegate(@Nullable TextDrawableDelegate delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    public void setTextAppearance(com.google.android.material.resources.TextAppearance textAppearance, Context context) {
        // This is a reference comparison, so an equal but distinct appearance object is still
        // reapplied.
        if (this.textAppearance == textAppearance) { // don't reapply if it's the same.
            return;
        }
        this.textAppearance = textAppearance;
        if (textAppearance != null) {
            textAppearance.updateMeasureState(context, textPaint, fontCallback);
            TextDrawableDelegate delegate = this.delegate.get();
            if (delegate != null) {
                // drawableState is set between updateMeasureState() and updateDrawState(), so updateDrawState() sees the delegate's current
                // state.
                textPaint.drawableState = delegate.getState();
            }
            textAppearance.updateDrawState(context, textPaint, fontCallback);
            textWidthDirty = true;
        }
        // The delegate is notified even when textAppearance is null. In that case the width is not
        // marked stale.
        TextDrawableDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.onTextSizeChange();
            delegate.onStateChange(delegate.getState());
        }
    }

    public void setTextWidthDirty(boolean textWidthDirty) {
        this.textWidthDirty = textWidthDirty;
    }

    /**
     * This requires a previous setTextAppearance() call with a non-null appearance, because
     * textAppearance is null until then.
     */
    public void updateTextPaintDrawState(Context context) {
        textAppearance.updateDrawState(context, textPaint, fontCallback);
    }

    /** Receives notifications about the text and provides the drawable state. */
    public interface TextDrawableDelegate {
        /** Called whenever the text needs to be redrawn. */
        void onTextSizeChange();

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
