/*
 * Binds a layout whose ConstraintLayout root holds an AnimatedStoresHeader, giving typed access to
 * that header. bind finds the header under the root view. If the header is absent, bind throws
 * NullPointerException naming the id; otherwise it casts the root and stores both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.AnimatedStoresHeader;

public final class AnimatedStoresHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AnimatedStoresHeader header;

  private AnimatedStoresHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AnimatedStoresHeader header) {
    this.rootLayout = rootLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnimatedStoresHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animatedHeader;
      AnimatedStoresHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast only after the header is found, so an absent header is reported before a
      // wrong root type.
      return new AnimatedStoresHeaderBinding((ConstraintLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
