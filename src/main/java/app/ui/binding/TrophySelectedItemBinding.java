/*
 * Binds a selected trophy item's image and text from a root the caller has already inflated. bind
 * resolves both ids in order and wraps them with the root cast to ConstraintLayout, or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class TrophySelectedItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView itemImage;

  public final TextView itemText;

  private TrophySelectedItemBinding(
      ConstraintLayout rootView,
      ImageView itemImage,
      TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The image is looked up first, so when both views are missing the error names only the image
   * id.
   */
  public static TrophySelectedItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.trophySelectedItemImageView;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.trophySelectedItemImageView);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.trophySelectedItemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, R.id.trophySelectedItemText);
      if (itemText == null) {
        break missingId;
      }

      // The cast happens after the lookups, so the root type is checked last.
      return new TrophySelectedItemBinding((ConstraintLayout) rootView, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
