/*
 * Binds one receipt row: date, price and store texts plus a divider. Unlike most bindings here it
 * has no inflate, so the caller inflates the row itself and passes the root to bind. The root
 * ConstraintLayout is exposed both through getRoot and through layout, which hold the same
 * reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final TextView date;

  public final View divider;

  public final TextView price;

  public final TextView store;

  private ReceiptItemBinding(
      ConstraintLayout rootView,
      ConstraintLayout layout,
      TextView date,
      View divider,
      TextView price,
      TextView store) {
    this.rootView = rootView;
    this.layout = layout;
    this.date = date;
    this.divider = divider;
    this.price = price;
    this.store = store;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReceiptItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any missing id could be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.receiptsDate;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.receiptsDate);
      if (date == null) {
        break missingId;
      }

      id = R.id.receiptsDivider;
      // divider is typed as a plain View, so a view of any class with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, R.id.receiptsDivider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.receiptsPrice;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.receiptsPrice);
      if (price == null) {
        break missingId;
      }

      id = R.id.receiptsStore;
      TextView store = ViewBindings.findChildViewById(rootView, R.id.receiptsStore);
      if (store == null) {
        break missingId;
      }

      // layout is passed for both rootView and layout, so the two fields always point to the same
      // object.
      return new ReceiptItemBinding(layout, layout, date, divider, price, store);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
