/*
 * Binds a ConstraintLayout with a title TextView and a TextView for an empty state. Only bind is
 * provided, so the layout must already be inflated elsewhere; both ids are required before the
 * binding is constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WelviNorOverviewTopscorersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topscorersEmptyText;

  @NonNull
  public final TextView topscorersTitle;

  /**
   * Only bind calls this; both arguments are TextViews, so their order must match the call there.
   */
  private WelviNorOverviewTopscorersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topscorersEmptyText, @NonNull TextView topscorersTitle) {
    this.rootView = rootView;
    this.topscorersEmptyText = topscorersEmptyText;
    this.topscorersTitle = topscorersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  /**
   * Fields take shorter names than their ids, e.g. welviNorOverviewTopscorersEmpty becomes
   * topscorersEmptyText. The first missing id is named in the thrown exception.
   */
  @NonNull
  public static WelviNorOverviewTopscorersBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it holds the failed id. Example: if only
    // the title is missing, id ends as R.id.welviNorOverviewTopscorersTitle.
    int id;
    missingId: {
      id = R.id.welviNorOverviewTopscorersEmpty;
      TextView topscorersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (topscorersEmptyText == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewTopscorersTitle;
      TextView topscorersTitle = ViewBindings.findChildViewById(rootView, id);
      if (topscorersTitle == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type throws ClassCastException.
      return new WelviNorOverviewTopscorersBinding((ConstraintLayout) rootView,
          topscorersEmptyText, topscorersTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
