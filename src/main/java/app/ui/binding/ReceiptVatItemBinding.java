/*
 * Binds one VAT row of a receipt, exposing a label TextView and a value TextView. There is no
 * inflate, so the caller inflates the row and passes its ConstraintLayout root to bind, which
 * throws a NullPointerException naming any missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptVatItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView vatLabel;

  public final TextView vatValue;

  private ReceiptVatItemBinding(ConstraintLayout rootView, TextView vatLabel, TextView vatValue) {
    this.rootView = rootView;
    this.vatLabel = vatLabel;
    this.vatValue = vatValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReceiptVatItemBinding bind(View rootView) {
    // The field names differ from the layout IDs, so searching the layout for vatLabel finds
    // nothing; its ID is receiptVatItemVat.
    final int idVatLabel = R.id.receiptVatItemVat;
    @Nullable
    final TextView vatLabel = ViewBindings.findChildViewById(rootView, idVatLabel);
    if (vatLabel == null) {
      String resourceName = rootView.getResources().getResourceName(idVatLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVatValue = R.id.receiptVatItemVatValue;
    @Nullable
    final TextView vatValue = ViewBindings.findChildViewById(rootView, idVatValue);
    if (vatValue == null) {
      String resourceName = rootView.getResources().getResourceName(idVatValue);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast comes last, so a wrong root type only shows once both text views have been
    // found.
    return new ReceiptVatItemBinding((ConstraintLayout) rootView, vatLabel, vatValue);
  }
}
