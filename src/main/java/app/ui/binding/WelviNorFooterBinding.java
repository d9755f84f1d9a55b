/*
 * Gives typed access to eight child views of a ConstraintLayout: description, start-game and
 * subtitle TextViews, four highscore TextViews for empty, level, name and points, and a divider
 * view. There is no inflate method, so this binding is built only by passing an already inflated
 * view to bind. bind requires all eight ids, in a fixed order, and stores the results through the
 * private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WelviNorFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six fields keep their full id as the name; subtitle and divider are bound from textView26 and
   * view9.
   */
  @NonNull
  public final TextView welviNorOverviewDescription;

  @NonNull
  public final TextView welviNorOverviewHighscoreEmpty;

  @NonNull
  public final TextView welviNorOverviewHighscoreLevel;

  @NonNull
  public final TextView welviNorOverviewHighscoreName;

  @NonNull
  public final TextView welviNorOverviewHighscorePoints;

  @NonNull
  public final TextView welviNorOverviewStartGame;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  /**
   * Called only from bind. Seven arguments are TextViews, so swapping two of them would still
   * compile but bind the wrong views; keep this order in step with the call in bind.
   */
  private WelviNorFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView welviNorOverviewDescription,
      @NonNull TextView welviNorOverviewHighscoreEmpty,
      @NonNull TextView welviNorOverviewHighscoreLevel,
      @NonNull TextView welviNorOverviewHighscoreName,
      @NonNull TextView welviNorOverviewHighscorePoints,
      @NonNull TextView welviNorOverviewStartGame, @NonNull TextView subtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.welviNorOverviewDescription = welviNorOverviewDescription;
    this.welviNorOverviewHighscoreEmpty = welviNorOverviewHighscoreEmpty;
    this.welviNorOverviewHighscoreLevel = welviNorOverviewHighscoreLevel;
    this.welviNorOverviewHighscoreName = welviNorOverviewHighscoreName;
    this.welviNorOverviewHighscorePoints = welviNorOverviewHighscorePoints;
    this.welviNorOverviewStartGame = welviNorOverviewStartGame;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  /**
   * The only way to create this binding; rootView must contain all eight ids and be a
   * ConstraintLayout.
   */
  @NonNull
  public static WelviNorFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if welviNorOverviewHighscoreName is missing, the three earlier lookups succeed,
      // id stays at that id, and the exception names it; points, start game, subtitle and divider
      // are not checked.
      id = R.id.welviNorOverviewDescription;
      TextView welviNorOverviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewDescription == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewHighscoreEmpty;
      TextView welviNorOverviewHighscoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewHighscoreEmpty == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewHighscoreLevel;
      TextView welviNorOverviewHighscoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewHighscoreLevel == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewHighscoreName;
      TextView welviNorOverviewHighscoreName = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewHighscoreName == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewHighscorePoints;
      TextView welviNorOverviewHighscorePoints = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewHighscorePoints == null) {
        break missingId;
      }

      id = R.id.welviNorOverviewStartGame;
      TextView welviNorOverviewStartGame = ViewBindings.findChildViewById(rootView, id);
      if (welviNorOverviewStartGame == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.view9;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a wrong root type shows up as
      // ClassCastException only when every child id exists.
      return new WelviNorFooterBinding((ConstraintLayout) rootView, welviNorOverviewDescription,
          welviNorOverviewHighscoreEmpty, welviNorOverviewHighscoreLevel,
          welviNorOverviewHighscoreName, welviNorOverviewHighscorePoints,
          welviNorOverviewStartGame, subtitle, divider);
    }
    // Converts the failed id into its resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
