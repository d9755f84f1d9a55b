/*
 * Maps the children of an already inflated game item layout to typed fields. There is no inflate
 * method, so the caller must inflate the layout and pass its root to bind. bind looks up seven
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing.
 * It then casts rootView to ConstraintLayout for the root. The binding keeps only final references
 * and never changes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

/**
 * Every public field is non-null once construction succeeds, because bind rejects any missing view
 * before the constructor runs.
 */
public final class GameItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView gameItemBackgroundImage;

  public final TextView gameItemDescription;

  public final TextView gameItemTimeLeft;

  public final ImageView gameItemTimeLeftImage;

  public final TextView gameItemTitle;

  /**
   * guideline and guideline2 only position other children, yet bind requires both; deleting either
   * one from the XML makes bind throw.
   */
  public final Guideline guideline;

  public final Guideline guideline2;

  /**
   * Assigns fields only; all nullness and type checks live in bind.
   */
  private GameItemBinding(ConstraintLayout root, ImageView gameItemBackgroundImage,
      TextView gameItemDescription, TextView gameItemTimeLeft, ImageView gameItemTimeLeftImage,
      TextView gameItemTitle, Guideline guideline, Guideline guideline2) {
    this.root = root;
    this.gameItemBackgroundImage = gameItemBackgroundImage;
    this.gameItemDescription = gameItemDescription;
    this.gameItemTimeLeft = gameItemTimeLeft;
    this.gameItemTimeLeftImage = gameItemTimeLeftImage;
    this.gameItemTitle = gameItemTitle;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must already contain every ID checked below. The cast to ConstraintLayout happens
   * last, in the constructor call. A root of another type therefore passes all seven lookups and
   * then throws ClassCastException.
   */
  public static GameItemBinding bind(View rootView) {
    ImageView gameItemBackgroundImage = ViewBindings.findChildViewById(rootView, R.id.gameItemBackgroundImage);
    if (gameItemBackgroundImage == null) {
      // The message carries the full resource name from getResourceName, so a failed bind points
      // at the exact XML ID.
      String missingId = rootView.getResources().getResourceName(R.id.gameItemBackgroundImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView gameItemDescription = ViewBindings.findChildViewById(rootView, R.id.gameItemDescription);
    if (gameItemDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameItemDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView gameItemTimeLeft = ViewBindings.findChildViewById(rootView, R.id.gameItemTimeLeft);
    if (gameItemTimeLeft == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameItemTimeLeft);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView gameItemTimeLeftImage = ViewBindings.findChildViewById(rootView, R.id.gameItemTimeLeftImage);
    if (gameItemTimeLeftImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameItemTimeLeftImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView gameItemTitle = ViewBindings.findChildViewById(rootView, R.id.gameItemTitle);
    if (gameItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gameItemTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
    if (guideline == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guideline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
    if (guideline2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guideline2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Argument order must match the constructor's parameters. gameItemDescription,
    // gameItemTimeLeft and gameItemTitle are all TextView, so swapping two of them would still
    // compile and bind the wrong views.
    return new GameItemBinding((ConstraintLayout) rootView, gameItemBackgroundImage,
        gameItemDescription, gameItemTimeLeft, gameItemTimeLeftImage, gameItemTitle, guideline,
        guideline2);
  }
}
