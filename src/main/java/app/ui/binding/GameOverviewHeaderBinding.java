/*
 * Binds a header layout whose ConstraintLayout root must contain the gameOverviewHeader and
 * gameTermsLink text views. bind throws a NullPointerException naming whichever of the two is
 * missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

/**
 * There is no inflate method, so instances come only from calling bind on a view the caller
 * inflated.
 */
public final class GameOverviewHeaderBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView gameOverviewHeader;

  public final TextView gameTermsLink;

  private GameOverviewHeaderBinding(ConstraintLayout root, TextView gameOverviewHeader,
      TextView gameTermsLink) {
    this.root = root;
    this.gameOverviewHeader = gameOverviewHeader;
    this.gameTermsLink = gameTermsLink;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GameOverviewHeaderBinding bind(View rootView) {
    TextView gameOverviewHeader = ViewBindings.findChildViewById(rootView, R.id.gameOverviewHeader);
    if (gameOverviewHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameOverviewHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView gameTermsLink = ViewBindings.findChildViewById(rootView, R.id.gameTermsLink);
    if (gameTermsLink == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameTermsLink);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after both lookups, so a root that is not a ConstraintLayout is reported
    // by ClassCastException only when both text views exist.
    return new GameOverviewHeaderBinding((ConstraintLayout) rootView, gameOverviewHeader, gameTermsLink);
  }
}
