/*
 * Binds one receipt line from an already inflated layout, giving typed access to its amount, name
 * and total texts. bind checks them in that order and throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  private ReceiptLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView name, @NonNull TextView total) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call does three descendant lookups and returns a new binding that holds no state beyond
   * the view references.
   */
  @NonNull
  public static ReceiptLineItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.receiptItemAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.receiptItemName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.receiptItemTotal;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three texts are found, so a row with another
      // root type fails here with ClassCastException.
      return new ReceiptLineItemBinding((ConstraintLayout) rootView, amount, name, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
