/*
 * Registered by YellingGame's constructor, it waits for a measured root, unregisters itself and
 * puts the marker's center on the progress bar's bottom edge, where level 0 sits.
 */
package dk.cytato.amyellinggame;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import dk.daldevia.normal.R;

import kotlin.jvm.internal.Intrinsics;

/* Places the yelling marker at the bottom of the progress bar once the layout has a size. */
public final class MarkerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View rootView;

    public MarkerLayoutListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Passes that run before the root has a size are skipped, and the listener stays
        // registered until one has it.
        if (this.rootView.getMeasuredWidth() > 0 && this.rootView.getMeasuredHeight() > 0) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TextView textView = (TextView) this.rootView.findViewById(R.id.yellingMarker);
            Intrinsics.checkExpressionValueIsNotNull(textView, "yellingMarker");
            ProgressBar progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            float top = progressBar.getY() + ((float) progressBar.getHeight());
            // Example: bar y 100 and height 400 give 500; a 40 px marker then gets y 480.
            textView.setY(top - (textView.getHeight() / 2));
        }
    }
}
