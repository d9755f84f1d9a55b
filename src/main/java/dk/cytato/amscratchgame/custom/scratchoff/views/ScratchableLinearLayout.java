package dk.cytato.amscratchgame.custom.scratchoff.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import scratchoverlay.ScratchOverlay;

import scratchviews.Scratchable;

/**
 * The overlay is drawn after the layout's own content and its children, so it hides them. With no
 * overlay set, it draws like a plain LinearLayout.
 */
public class ScratchableLinearLayout extends LinearLayout implements Scratchable {
    private ScratchOverlay overlay;

    public ScratchableLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOverlay(ScratchOverlay scratchOverlay) {
        // Passing null stops the overlay drawing. There is no invalidate, so the change appears on
        // the next redraw.
        this.overlay = scratchOverlay;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ScratchOverlay scratchOverlay = this.overlay;
        if (scratchOverlay != null) {
            scratchOverlay.draw(canvas);
        }
    }
}
