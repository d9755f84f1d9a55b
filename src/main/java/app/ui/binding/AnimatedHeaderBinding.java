/*
 * Wraps a FrameLayout whose child, found by the animatedHeader id, is bound in turn through
 * CustomAnimatedStoreHeaderBinding, so callers reach that header's views through the header field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class AnimatedHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomAnimatedStoreHeaderBinding header;

  private AnimatedHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CustomAnimatedStoreHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.animatedHeader;
      View animatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (animatedHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view; the
      // header field keeps that nested binding rather than the raw child view.
      CustomAnimatedStoreHeaderBinding header = CustomAnimatedStoreHeaderBinding.bind(animatedHeader);

      return new AnimatedHeaderBinding((FrameLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
