/*
 * Binds an activated voucher item: a barcode image and a count-down text under a FrameLayout root.
 * The one-argument inflate passes no parent and no attaching to the three-argument form. The
 * three-argument form attaches the root only on request, and both forms end in bind, which
 * requires both ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class VoucherActivatedItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView barcode;

  public final TextView countDown;

  private VoucherActivatedItemBinding(
      FrameLayout rootView,
      ImageView barcode,
      TextView countDown) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.countDown = countDown;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attach false, addView is never reached, so this path cannot fail on a
   * missing parent. The root also gets no layout parameters from a parent.
   */
  public static VoucherActivatedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VoucherActivatedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; attaching is left to the explicit addView, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.item_voucher_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherActivatedItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.voucherActivatedBarcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, R.id.voucherActivatedBarcode);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.voucherActivatedCountDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, R.id.voucherActivatedCountDown);
      if (countDown == null) {
        break missingId;
      }

      // Both views are found before the root is cast to FrameLayout, so a wrong root type surfaces
      // only after the lookups.
      return new VoucherActivatedItemBinding((FrameLayout) rootView, barcode, countDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
