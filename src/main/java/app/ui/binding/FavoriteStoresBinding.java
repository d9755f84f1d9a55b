/*
 * Binds the stores-overview layout to a RecyclerView list, a back image and a nested binding for
 * an empty-state container. inflate loads R.layout.view_stores_overview and passes the root to
 * bind. bind finds each child below the root and wraps the empty container view by calling
 * StoresOverviewEmptyBinding.bind on it. If any child is absent, bind throws a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class FavoriteStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoresOverviewEmptyBinding emptyContainer;

  @NonNull
  public final ImageView overviewBack;

  @NonNull
  public final RecyclerView storesList;

  private FavoriteStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoresOverviewEmptyBinding emptyContainer, @NonNull RecyclerView storesList,
      @NonNull ImageView overviewBack) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.storesList = storesList;
    this.overviewBack = overviewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets parent supply layout parameters, and
    // the root is added by hand only when asked. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stores_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteStoresBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.favoriteStoresEmptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run. Any exception from its bind
      // therefore surfaces before storesList and overviewBack are checked.
      StoresOverviewEmptyBinding binding_emptyContainer = StoresOverviewEmptyBinding.bind(emptyContainer);

      id = R.id.favoriteStoresList;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.storeOverviewBack;
      ImageView overviewBack = ViewBindings.findChildViewById(rootView, id);
      if (overviewBack == null) {
        break missingId;
      }

      // The root cast runs after all three children are found, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new FavoriteStoresBinding((ConstraintLayout) rootView, binding_emptyContainer,
          storesList, overviewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
