/*
 * Binds the expired voucher item layout, rooted in a FrameLayout, exposing its single message
 * TextView. inflate and inflateAttached build the tree and pass the root to bind, which throws a
 * NullPointerException naming the id if the message view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.daldevia.normal.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherExpiredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expiredMessage;

  private VoucherExpiredBinding(@NonNull FrameLayout rootView, @NonNull TextView expiredMessage) {
    this.rootView = rootView;
    this.expiredMessage = expiredMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static VoucherExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it is used to add the root.
   */
  @NonNull
  public static VoucherExpiredBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherExpiredBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.voucherExpiredMessage;
      TextView expiredMessage = ViewBindings.findChildViewById(rootView, R.id.voucherExpiredMessage);
      if (expiredMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new VoucherExpiredBinding((FrameLayout) rootView, expiredMessage);
    }
    // Only reachable through the break, so id is always R.id.voucherExpiredMessage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
