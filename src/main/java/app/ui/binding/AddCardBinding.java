/*
 * Wraps an inflated add-card layout whose root is a ConstraintLayout, giving typed access to a
 * manual button, a scan title and a nested binding for the scan button. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind looks up each
 * child once and returns a binding whose fields never change, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class AddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView manualButton;

  @NonNull
  public final AddCardScanBinding scanButton;

  @NonNull
  public final TextView scanTitle;

  private AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView manualButton,
      @NonNull AddCardScanBinding scanButton, @NonNull TextView scanTitle) {
    this.rootView = rootView;
    this.manualButton = manualButton;
    this.scanButton = scanButton;
    this.scanTitle = scanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if
    // addCardScanButton is absent, the manual button has already been found and the exception
    // names addCardScanButton.
    missingId: {
      id = R.id.addCardManualButton;
      TextView manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.addCardScanButton;
      View scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }
      // The scan button view found above is passed to AddCardScanBinding.bind, and any exception
      // from that call propagates out of this bind.
      AddCardScanBinding binding_scanButton = AddCardScanBinding.bind(scanButton);

      id = R.id.addCardScanTitle;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      return new AddCardBinding((ConstraintLayout) rootView, manualButton, binding_scanButton,
          scanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
