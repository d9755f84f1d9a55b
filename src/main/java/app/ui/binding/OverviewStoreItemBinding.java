/*
 * Binds by id the views of a store-list row that was inflated elsewhere, since this class has no
 * inflate. bind checks the favorite image, the name and opening-hours texts and a label, in that
 * order. It fails on the first absent view with that view's resource name, and it exposes the
 * row's root through both getRoot and the container field.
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

public final class OverviewStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView overviewStoreFavorite;

  @NonNull
  public final TextView overviewStoreName;

  @NonNull
  public final TextView overviewStoreOpeningHours;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  private OverviewStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView overviewStoreFavorite, @NonNull TextView overviewStoreName,
      @NonNull TextView overviewStoreOpeningHours, @NonNull ConstraintLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.overviewStoreFavorite = overviewStoreFavorite;
    this.overviewStoreName = overviewStoreName;
    this.overviewStoreOpeningHours = overviewStoreOpeningHours;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewStoreItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.overviewStoreFavorite;
      ImageView overviewStoreFavorite = ViewBindings.findChildViewById(rootView, id);
      if (overviewStoreFavorite == null) {
        break missingId;
      }

      id = R.id.overviewStoreName;
      TextView overviewStoreName = ViewBindings.findChildViewById(rootView, id);
      if (overviewStoreName == null) {
        break missingId;
      }

      id = R.id.overviewStoreOpeningHours;
      TextView overviewStoreOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (overviewStoreOpeningHours == null) {
        break missingId;
      }

      // container is the cast root, not a looked-up child. A root of another type therefore throws
      // ClassCastException here, after the first three lookups and before the label lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The label field reads from the textView5 id. Renaming this id in the layout breaks the
      // lookup, while code that uses label needs no change.
      id = R.id.textView5;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new OverviewStoreItemBinding((ConstraintLayout) rootView, overviewStoreFavorite,
          overviewStoreName, overviewStoreOpeningHours, container, label);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:id/entry, so a missing label is reported by the entry textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
