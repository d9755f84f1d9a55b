/*
 * Binds one row of the news list, exposing its title, description, publish date and image as typed
 * fields. Unlike the screen bindings, it offers only bind: the caller inflates the row layout
 * itself and passes the row root in. bind resolves the four children by ID, throwing a
 * NullPointerException that names the first missing one, then casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class NewsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView newsListDescription;

  public final ImageView newsListImage;

  public final TextView newsListPublishDate;

  public final TextView newsListTitle;

  /**
   * The constructor is private; instances exist only through bind, so all four view fields are
   * non-null.
   */
  private NewsListItemBinding(LinearLayout rootView, TextView newsListDescription, ImageView newsListImage,
      TextView newsListPublishDate, TextView newsListTitle) {
    this.rootView = rootView;
    this.newsListDescription = newsListDescription;
    this.newsListImage = newsListImage;
    this.newsListPublishDate = newsListPublishDate;
    this.newsListTitle = newsListTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the row's own root view. The child lookup searches below it, and the final
   * cast requires a LinearLayout.
   */
  public static NewsListItemBinding bind(View rootView) {
    final int idNewsListDescription = R.id.newsListDescription;
    @Nullable
    final TextView newsListDescription = ViewBindings.findChildViewById(rootView, idNewsListDescription);
    if (newsListDescription == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsListDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsListImage = R.id.newsListImage;
    @Nullable
    final ImageView newsListImage = ViewBindings.findChildViewById(rootView, idNewsListImage);
    if (newsListImage == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsListImage);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsListPublishDate = R.id.newsListPublishDate;
    @Nullable
    final TextView newsListPublishDate = ViewBindings.findChildViewById(rootView, idNewsListPublishDate);
    if (newsListPublishDate == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsListPublishDate);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsListTitle = R.id.newsListTitle;
    @Nullable
    final TextView newsListTitle = ViewBindings.findChildViewById(rootView, idNewsListTitle);
    if (newsListTitle == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsListTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Each call builds a new binding object and nothing is cached. A caller that rebinds the same
    // row gets a fresh instance holding the same views.
    return new NewsListItemBinding((LinearLayout) rootView, newsListDescription, newsListImage, newsListPublishDate, newsListTitle);
  }
}
