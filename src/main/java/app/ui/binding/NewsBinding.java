/*
 * Binds the news screen layout, exposing a back control and the RecyclerView that holds the list.
 * inflate builds the tree and passes its root to bind. bind requires both children and throws a
 * NullPointerException naming any missing ID. The RecyclerView is returned as found; this class
 * sets no adapter or layout manager on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class NewsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is an ImageView here, whereas NameBinding binds the same backButton ID as a TextView.
   */
  public final ImageView backButton;

  public final RecyclerView newsList;

  private NewsBinding(FrameLayout rootView, ImageView backButton, RecyclerView newsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.newsList = newsList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewsBinding bind(View rootView) {
    final int idBackButton = R.id.backButton;
    @Nullable
    final ImageView backButton = ViewBindings.findChildViewById(rootView, idBackButton);
    if (backButton == null) {
      String resourceName = rootView.getResources().getResourceName(idBackButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsList = R.id.newsList;
    @Nullable
    final RecyclerView newsList = ViewBindings.findChildViewById(rootView, idNewsList);
    if (newsList == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsList);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root must be a FrameLayout; any other root type throws ClassCastException at this cast.
    return new NewsBinding((FrameLayout) rootView, backButton, newsList);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root. Attaching below needs
    // a non-null parent.
    View rootView = inflater.inflate(R.layout.view_news, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
