/*
 * Wraps a root view that has no required children: bind rejects null and otherwise stores the view
 * for getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class VoucherDetailOverlayBinding implements ViewBinding {
  private final View root;

  private VoucherDetailOverlayBinding(View rootView) {
    this.root = rootView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static VoucherDetailOverlayBinding bind(View rootView) {
    // The only check here, since there are no child IDs to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VoucherDetailOverlayBinding(rootView);
  }
}
