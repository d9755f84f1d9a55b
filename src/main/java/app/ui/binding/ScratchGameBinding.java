/*
 * Binds view_scratch_game, whose FrameLayout root holds a back button and a ScratchGame view from
 * the imported game package. inflate creates the layout and calls bind, which requires both ids
 * before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.cytato.amscratchgame.ScratchGame;
import dk.daldevia.normal.R;

public final class ScratchGameBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ScratchGame scratchGame;

  private ScratchGameBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ScratchGame scratchGame) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.scratchGame = scratchGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScratchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_scratch_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scratchGameBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scratchGameView;
      // The result is assigned directly to ScratchGame, so a view with this id of another type
      // fails with ClassCastException instead of the missing-id error.
      ScratchGame scratchGame = ViewBindings.findChildViewById(rootView, id);
      if (scratchGame == null) {
        break missingId;
      }

      // Runs only after both lookups found their views.
      return new ScratchGameBinding((FrameLayout) rootView, backButton, scratchGame);
    }
    // id holds whichever lookup failed first, the back button or the game view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
