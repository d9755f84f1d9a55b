/*
 * Wraps an already inflated card-scan layout so callers reach its views through typed fields
 * instead of repeated lookups. The constructor is private, so the static bind is the only way to
 * build an instance: it looks up each child id in a fixed order, then passes every view it found
 * to the constructor. Callers inflate the layout themselves and pass its root to bind. getRoot
 * returns that same root, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class AddCardScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCardScanButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label;

  private AddCardScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCardScanButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.addCardScanButton = addCardScanButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so after a break it names the view that was not
    // found, and later ids are never checked. For example, if imageView2 is absent, the message
    // reports imageView2 even when imageView4 is absent too.
    missingId: {
      id = R.id.addCardScan;
      ImageView addCardScanButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardScanButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child. This cast runs before the textView20
      // lookup, so a root of another type throws ClassCastException before an absent label is
      // noticed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textView20;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AddCardScanBinding((ConstraintLayout) rootView, addCardScanButton, firstImage,
          secondImage, contentLayout, label);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
