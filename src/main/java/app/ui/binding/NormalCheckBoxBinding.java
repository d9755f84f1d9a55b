/*
 * Binds a box image and a checkmark image that are placed directly inside a supplied parent rather
 * than under their own root. inflate puts the layout's contents into parent and then binds parent
 * itself. As a result, getRoot returns the caller's view group, not a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class NormalCheckBoxBinding implements ViewBinding {
  private final View rootView;

  public final ImageView checkBoxBox;

  public final ImageView normalCheckBoxCheckmark;

  private NormalCheckBoxBinding(
      View rootView,
      ImageView checkBoxBox,
      ImageView checkBoxCheckmark) {
    this.rootView = rootView;
    this.checkBoxBox = checkBoxBox;
    this.normalCheckBoxCheckmark = checkBoxCheckmark;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory here because the layout is always attached to it. A null parent is
   * rejected up front with a NullPointerException whose message is "parent".
   */
  public static NormalCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_normal_checkbox, parent);
    // bind receives the parent, not a separate inflated root, so the two ids are searched among
    // the parent's descendants.
    return bind(parent);
  }

  public static NormalCheckBoxBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.normalCheckBoxBox;
      ImageView checkBoxBox = ViewBindings.findChildViewById(rootView, R.id.normalCheckBoxBox);
      if (checkBoxBox == null) {
        break missingId;
      }

      id = R.id.normalCheckBoxCheckmark;
      ImageView checkBoxCheckmark = ViewBindings.findChildViewById(rootView, R.id.normalCheckBoxCheckmark);
      if (checkBoxCheckmark == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts a root of any view type.
      return new NormalCheckBoxBinding(rootView, checkBoxBox, checkBoxCheckmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
