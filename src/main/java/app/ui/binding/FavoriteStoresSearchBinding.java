/*
 * Gives typed access to the favorite-stores search layout: two guidelines, a search container, a
 * list and an image, plus the root ConstraintLayout. inflate creates the layout and hands the new
 * view to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws NullPointerException with the name of the first id it did not find. getRoot returns the
 * inflated root, which the public container field also exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class FavoriteStoresSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final View searchContainer;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView searchTitle;

  @NonNull
  public final ConstraintLayout container;

  private FavoriteStoresSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline leftMargin, @NonNull Guideline rightMargin,
      @NonNull View searchContainer, @NonNull RecyclerView searchList,
      @NonNull ImageView searchTitle, @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.searchContainer = searchContainer;
    this.searchList = searchList;
    this.searchTitle = searchTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FavoriteStoresSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the new
    // root. Adding the root by hand afterwards means bind runs on the new root; with attachToRoot
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.view_favorite_stores_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteStoresSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run marginLeft, marginRight, searchContainer, searchList, storeSearchBack. The id
    // variable is reassigned before each one, so a break leaves it holding the first id that was
    // not found.
    missingId: {
      id = R.id.marginLeft;
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.marginRight;
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.storeSearchBack;
      ImageView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // container and the private root field are the same object. If the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException, and it does so only after all five
      // children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FavoriteStoresSearchBinding((ConstraintLayout) rootView, leftMargin, rightMargin,
          searchContainer, searchList, searchTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
