/*
 * Binds a ConstraintLayout with two TextViews, a name and a points value. There is no inflate
 * method; bind takes an existing view, looks up both ids in order and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WelviNorOverviewTopscorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topscorerName;

  @NonNull
  public final TextView topscorerPoints;

  /**
   * Only bind calls this; both arguments are TextViews, so swapping them would still compile.
   */
  private WelviNorOverviewTopscorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topscorerName, @NonNull TextView topscorerPoints) {
    this.rootView = rootView;
    this.topscorerName = topscorerName;
    this.topscorerPoints = topscorerPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelviNorOverviewTopscorerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the name view is missing, id stays at welviNorOverviewTopscorerName and the points
      // lookup is skipped.
      id = R.id.welviNorOverviewTopscorerName;
      TextView topscorerName = ViewBindings.findChildViewById(rootView, id);
      if (topscorerName == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewTopscorerPoints;
      TextView topscorerPoints = ViewBindings.findChildViewById(rootView, id);
      if (topscorerPoints == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeeded.
      return new WelviNorOverviewTopscorerBinding((ConstraintLayout) rootView, topscorerName,
          topscorerPoints);
    }
    // The message names the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
