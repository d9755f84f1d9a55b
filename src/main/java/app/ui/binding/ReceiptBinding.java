/*
 * Binds the view_receipt layout, a ConstraintLayout that holds a RecyclerView and a close button.
 * inflate builds the layout, attaches it to parent only on request, and hands the root to bind.
 * bind requires both children and throws a NullPointerException with the resource name of the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Only the view reference is stored; no adapter or layout manager is set here.
   */
  public final RecyclerView receipt;

  public final ImageView receiptCloseButton;

  private ReceiptBinding(ConstraintLayout root, RecyclerView receipt,
      ImageView receiptCloseButton) {
    this.root = root;
    this.receipt = receipt;
    this.receiptCloseButton = receiptCloseButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ReceiptBinding bind(View rootView) {
    RecyclerView receipt = ViewBindings.findChildViewById(rootView, R.id.receipt);
    if (receipt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.receipt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView receiptCloseButton = ViewBindings.findChildViewById(rootView, R.id.receiptCloseButton);
    if (receiptCloseButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.receiptCloseButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReceiptBinding((ConstraintLayout) rootView, receipt, receiptCloseButton);
  }

  public static ReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If attachToParent is true and a child is missing, the partly bound
    // view is already in parent when the exception is thrown.
    return bind(root);
  }
}
