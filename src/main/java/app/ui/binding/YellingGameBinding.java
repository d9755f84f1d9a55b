/*
 * Binds the yelling game screen layout, rooted in a ConstraintLayout, exposing its back button,
 * header, description, top image and the YellingGame view. inflate builds the tree from
 * R.layout.view_yelling_game, optionally attaches it, and passes the root to bind. bind resolves
 * each id in turn, throws a NullPointerException naming the first absent one, and otherwise passes
 * the references to the private constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.cytato.amyellinggame.YellingGame;
import dk.daldevia.normal.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YellingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Filled from the child whose id is R.id.yellingGameView; findChildViewById types it as
   * YellingGame, so a view of another class under that id fails at runtime.
   */
  @NonNull
  public final YellingGame game;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameter order differs from bind's lookup order, where topImage comes first; header and
   * description are both TextView and backButton and topImage both ImageView, so swapping either
   * pair still compiles.
   */
  private YellingGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull YellingGame yellingGame, @NonNull TextView header, @NonNull TextView description,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.game = yellingGame;
    this.header = header;
    this.description = description;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used to add the root.
   */
  @NonNull
  public static YellingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yelling_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YellingGameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path after it.
    missingId: {
      // Lookups run in this order, so when several ids are absent the first in this sequence is
      // the one reported.
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.topImage);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.yellingGameBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.yellingGameBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.yellingGameDescription;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.yellingGameDescription);
      if (description == null) {
        break missingId;
      }

      id = R.id.yellingGameHeader;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.yellingGameHeader);
      if (header == null) {
        break missingId;
      }

      id = R.id.yellingGameView;
      YellingGame yellingGame = ViewBindings.findChildViewById(rootView, R.id.yellingGameView);
      if (yellingGame == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new YellingGameBinding((ConstraintLayout) rootView, backButton, yellingGame, header,
          description, topImage);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
