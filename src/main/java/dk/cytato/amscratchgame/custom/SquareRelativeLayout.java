/*
 * Passing the width spec as the height spec makes each instance measure as tall as it is wide. The
 * constructor throws on a null context or attrs, so instances come from XML inflation.
 */
package dk.cytato.amscratchgame.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SquareRelativeLayout extends RelativeLayout {
    // Measures with the width spec for both sides to stay square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }
}
