/*
 * Declines every touch: returning false from onInterceptTouchEvent leaves events to child views,
 * and returning false from onTouchEvent leaves them unconsumed, so the list never scrolls by touch
 * while its cells still receive touches.
 */
package dk.cytato.amscratchgame.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/* Ignores all touch events so the user cannot scroll the grid. */
public final class CustomRecyclerView extends RecyclerView {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "e");
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "e");
        return false;
    }

    public CustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
