/*
 * Binds the voucher list screen: a back control, title, container, ViewPager, progress spinner and
 * a nested empty-state section. inflate builds the tree and calls bind. bind finds the empty-state
 * root by ID and delegates it to VoucherEmptyStateBinding.bind before resolving the remaining
 * children, throwing a NullPointerException for the first missing ID. This class sets no
 * visibility or content on any of these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dk.daldevia.normal.R;

public final class VoucherListBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This field is a nested binding rather than a view; its getRoot is the view with ID
   * voucherEmptyState in this layout.
   */
  public final VoucherEmptyStateBinding voucherEmptyState;

  public final ImageView voucherListBack;

  public final ConstraintLayout voucherListContainer;

  /**
   * The ViewPager comes from the androidx viewpager library, and no adapter is set on it here.
   */
  public final ViewPager voucherListPager;

  public final TextView voucherListTitle;

  public final ProgressBar voucherSpinner;

  private VoucherListBinding(FrameLayout rootView, VoucherEmptyStateBinding voucherEmptyState,
      ImageView voucherListBack, ConstraintLayout voucherListContainer, ViewPager voucherListPager,
      TextView voucherListTitle, ProgressBar voucherSpinner) {
    this.rootView = rootView;
    this.voucherEmptyState = voucherEmptyState;
    this.voucherListBack = voucherListBack;
    this.voucherListContainer = voucherListContainer;
    this.voucherListPager = voucherListPager;
    this.voucherListTitle = voucherListTitle;
    this.voucherSpinner = voucherSpinner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VoucherListBinding bind(View rootView) {
    // Found as a plain View and then bound by VoucherEmptyStateBinding.bind. A missing child
    // inside the empty state therefore throws from that nested call with its own ID in the
    // message, and the nested root must be a ConstraintLayout.
    final int idVoucherEmptyState = R.id.voucherEmptyState;
    @Nullable
    final View rootViewVoucherEmptyState = ViewBindings.findChildViewById(rootView, idVoucherEmptyState);
    if (rootViewVoucherEmptyState == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherEmptyState);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The nested bind runs before any of this layout's other children are checked. An error in the
    // empty state is therefore reported ahead of, for example, a missing voucherListBack.
    final VoucherEmptyStateBinding voucherEmptyState = VoucherEmptyStateBinding.bind(rootViewVoucherEmptyState);

    final int idVoucherListBack = R.id.voucherListBack;
    @Nullable
    final ImageView voucherListBack = ViewBindings.findChildViewById(rootView, idVoucherListBack);
    if (voucherListBack == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherListBack);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVoucherListContainer = R.id.voucherListContainer;
    @Nullable
    final ConstraintLayout voucherListContainer = ViewBindings.findChildViewById(rootView, idVoucherListContainer);
    if (voucherListContainer == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherListContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVoucherListPager = R.id.voucherListPager;
    @Nullable
    final ViewPager voucherListPager = ViewBindings.findChildViewById(rootView, idVoucherListPager);
    if (voucherListPager == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherListPager);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVoucherListTitle = R.id.voucherListTitle;
    @Nullable
    final TextView voucherListTitle = ViewBindings.findChildViewById(rootView, idVoucherListTitle);
    if (voucherListTitle == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherListTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVoucherSpinner = R.id.voucherSpinner;
    @Nullable
    final ProgressBar voucherSpinner = ViewBindings.findChildViewById(rootView, idVoucherSpinner);
    if (voucherSpinner == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherSpinner);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast to FrameLayout last, after every child and the nested binding have
    // resolved.
    return new VoucherListBinding((FrameLayout) rootView, voucherEmptyState, voucherListBack, voucherListContainer, voucherListPager, voucherListTitle, voucherSpinner);
  }

  @NonNull
  public static VoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind requires. A
    // parent, if given, only supplies layout params.
    View rootView = inflater.inflate(R.layout.view_voucher_list, parent, false);

    // Attaching on request calls addView directly, so a null parent with attachToParent true
    // throws.
    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
