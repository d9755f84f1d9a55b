/*
 * Binds the view_profile_item layout, whose views are inflated straight into a parent supplied by
 * the caller rather than returned as a separate root. inflate requires a non-null parent, inflates
 * the layout into it, and then calls bind on parent, so getRoot returns that parent. bind accepts
 * any View and finds five required children by ID. It throws a NullPointerException naming the
 * first one missing. No cast is made, so root keeps the plain View type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

/**
 * root is whatever view bind received, so after inflate it is the parent container, which may also
 * hold unrelated children.
 */
public final class ProfileItemBinding implements ViewBinding {
  private final View root;

  public final ImageView profileButtonArrow;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * profileItemBackground.
   */
  public final View profileButtonDivider;

  public final TextView profileButtonIndicatorText;

  public final TextView profileButtonText;

  public final View profileItemBackground;

  private ProfileItemBinding(View root, ImageView profileButtonArrow, View profileButtonDivider,
      TextView profileButtonIndicatorText, TextView profileButtonText, View profileItemBackground) {
    this.root = root;
    this.profileButtonArrow = profileButtonArrow;
    this.profileButtonDivider = profileButtonDivider;
    this.profileButtonIndicatorText = profileButtonIndicatorText;
    this.profileButtonText = profileButtonText;
    this.profileItemBackground = profileItemBackground;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * If rootView holds more than one profile item, each ID can match several views and the lookup
   * returns just one of them. Calling bind on a shared container therefore binds a single item's
   * views.
   */
  public static ProfileItemBinding bind(View rootView) {
    ImageView profileButtonArrow = ViewBindings.findChildViewById(rootView, R.id.profileButtonArrow);
    if (profileButtonArrow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileButtonArrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View profileButtonDivider = ViewBindings.findChildViewById(rootView, R.id.profileButtonDivider);
    if (profileButtonDivider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileButtonDivider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView profileButtonIndicatorText = ViewBindings.findChildViewById(rootView, R.id.profileButtonIndicatorText);
    if (profileButtonIndicatorText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileButtonIndicatorText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView profileButtonText = ViewBindings.findChildViewById(rootView, R.id.profileButtonText);
    if (profileButtonText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileButtonText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View profileItemBackground = ViewBindings.findChildViewById(rootView, R.id.profileItemBackground);
    if (profileItemBackground == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileItemBackground);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProfileItemBinding(rootView, profileButtonArrow, profileButtonDivider,
        profileButtonIndicatorText, profileButtonText, profileItemBackground);
  }

  public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front because parent is both where the layout is inflated and the view that bind
    // searches; with null there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent when parent is non-null and
    // returns parent, so the returned view is not needed here.
    inflater.inflate(R.layout.view_profile_item, parent);
    // The new views now sit beneath parent, so a search under parent reaches them.
    return bind(parent);
  }
}
