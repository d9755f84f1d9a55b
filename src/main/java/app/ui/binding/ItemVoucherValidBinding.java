/*
 * Binds the item_voucher_valid layout: a FrameLayout root with two required text views,
 * voucherValidExpires and voucherValidRedeem. Both inflate overloads end in bind. bind looks up
 * the two views in that order and throws a NullPointerException naming the first missing ID before
 * it casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ItemVoucherValidBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView voucherValidExpires;

  public final TextView voucherValidRedeem;

  private ItemVoucherValidBinding(FrameLayout root, TextView voucherValidExpires,
      TextView voucherValidRedeem) {
    this.root = root;
    this.voucherValidExpires = voucherValidExpires;
    this.voucherValidRedeem = voucherValidRedeem;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The lookup order decides which ID the exception names: if both views are missing, only
   * voucherValidExpires is reported.
   */
  public static ItemVoucherValidBinding bind(View rootView) {
    TextView voucherValidExpires = ViewBindings.findChildViewById(rootView, R.id.voucherValidExpires);
    if (voucherValidExpires == null) {
      String missingId = rootView.getResources().getResourceName(R.id.voucherValidExpires);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView voucherValidRedeem = ViewBindings.findChildViewById(rootView, R.id.voucherValidRedeem);
    if (voucherValidRedeem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.voucherValidRedeem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemVoucherValidBinding((FrameLayout) rootView, voucherValidExpires, voucherValidRedeem);
  }

  /**
   * Shorthand for a detached view with no parent; the root's layout_ attributes are then not
   * turned into LayoutParams.
   */
  public static ItemVoucherValidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call throws at addView after inflation has
   * already happened. If a child is missing, bind throws after the view was already added to
   * parent.
   */
  public static ItemVoucherValidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
