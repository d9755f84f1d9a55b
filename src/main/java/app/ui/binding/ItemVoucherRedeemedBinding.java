/*
 * Binds the item_voucher_redeemed layout, a FrameLayout with one required text view. The
 * one-argument inflate delegates with a null parent and no attachment, while the three-argument
 * inflate inflates and optionally attaches. Both end in bind, which throws if
 * voucherRedeemedMessage is absent.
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

public final class ItemVoucherRedeemedBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView voucherRedeemedMessage;

  private ItemVoucherRedeemedBinding(FrameLayout root, TextView voucherRedeemedMessage) {
    this.root = root;
    this.voucherRedeemedMessage = voucherRedeemedMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemVoucherRedeemedBinding bind(View rootView) {
    TextView voucherRedeemedMessage = ViewBindings.findChildViewById(rootView, R.id.voucherRedeemedMessage);
    if (voucherRedeemedMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.voucherRedeemedMessage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemVoucherRedeemedBinding((FrameLayout) rootView, voucherRedeemedMessage);
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied at this point.
   */
  public static ItemVoucherRedeemedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoucherRedeemedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so bind always gets the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_voucher_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
