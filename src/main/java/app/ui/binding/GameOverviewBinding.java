/*
 * Holds typed references to the back button and the list of one inflated layout, so callers reach
 * those views without looking them up themselves. inflate always inflates without attaching, and
 * adds the root to the parent itself only when asked. It then passes the root to bind, which looks
 * up each child by id. The binding is built only when both children are found; otherwise bind
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class GameOverviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final RecyclerView overviewList;

  private GameOverviewBinding(
      ConstraintLayout rootView,
      ImageView backButton,
      RecyclerView overviewList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.overviewList = overviewList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * parent with false to the inflater still lets the inflater take layout parameters from parent
   * without adding the view.
   */
  public static GameOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameOverviewBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.gameOverviewBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.gameOverviewBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gameOverviewList;
      RecyclerView overviewList = ViewBindings.findChildViewById(rootView, R.id.gameOverviewList);
      if (overviewList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new GameOverviewBinding((ConstraintLayout) rootView, backButton, overviewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
