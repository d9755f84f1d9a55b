/*
 * Wraps a layout whose ConstraintLayout root holds one required text view, period. Callers inflate
 * the layout themselves and pass its root to bind, which is the only factory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class WinReceiptPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView period;

  private WinReceiptPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView period) {
    this.rootView = rootView;
    this.period = period;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinReceiptPeriodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // With a single lookup, the labeled block exits early only when winReceiptPeriod is absent,
    // and the exception then names that id.
    missingId: {
      id = R.id.winReceiptPeriod;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // period has been found.
      return new WinReceiptPeriodBinding((ConstraintLayout) rootView, period);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
