/*
 * Binds the game-lost dialog layout to typed fields for its image, title, text and inner
 * LinearLayout. inflate creates the tree and hands its root to bind. bind resolves each child by
 * ID in turn and throws a NullPointerException naming the first ID it cannot find. The root
 * FrameLayout is exposed twice, as getRoot and as the dialog field, so both refer to the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class GameLostDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as the root; bind assigns it by casting rather than by lookup.
   */
  public final FrameLayout dialog;

  public final LinearLayout linearLayout;

  public final ImageView gameDialogLostImageView;

  public final TextView gameDialogLostText;

  public final TextView gameDialogLostTitle;

  private GameLostDialogBinding(FrameLayout rootView, FrameLayout dialog, LinearLayout linearLayout,
      ImageView gameDialogLostImageView, TextView gameDialogLostText, TextView gameDialogLostTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.linearLayout = linearLayout;
    this.gameDialogLostImageView = gameDialogLostImageView;
    this.gameDialogLostText = gameDialogLostText;
    this.gameDialogLostTitle = gameDialogLostTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so the exception reports only
   * one absent ID even when several are missing.
   */
  public static GameLostDialogBinding bind(View rootView) {
    final int idGameDialogLostImageView = R.id.gameDialogLostImageView;
    @Nullable
    final ImageView gameDialogLostImageView = ViewBindings.findChildViewById(rootView, idGameDialogLostImageView);
    if (gameDialogLostImageView == null) {
      String resourceName = rootView.getResources().getResourceName(idGameDialogLostImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idGameDialogLostText = R.id.gameDialogLostText;
    @Nullable
    final TextView gameDialogLostText = ViewBindings.findChildViewById(rootView, idGameDialogLostText);
    if (gameDialogLostText == null) {
      String resourceName = rootView.getResources().getResourceName(idGameDialogLostText);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idGameDialogLostTitle = R.id.gameDialogLostTitle;
    @Nullable
    final TextView gameDialogLostTitle = ViewBindings.findChildViewById(rootView, idGameDialogLostTitle);
    if (gameDialogLostTitle == null) {
      String resourceName = rootView.getResources().getResourceName(idGameDialogLostTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The child lookup searches below rootView only, so the root's own view is taken by cast. A
    // root that is not a FrameLayout throws ClassCastException here.
    final FrameLayout dialog = (FrameLayout) rootView;

    final int idLinearLayout = R.id.linearLayout;
    @Nullable
    final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, idLinearLayout);
    if (linearLayout == null) {
      String resourceName = rootView.getResources().getResourceName(idLinearLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new GameLostDialogBinding((FrameLayout) rootView, dialog, linearLayout, gameDialogLostImageView, gameDialogLostText, gameDialogLostTitle);
  }

  @NonNull
  public static GameLostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is left to the next step. When
    // attachToParent is true, parent must not be null, since addView is called on it directly.
    View rootView = inflater.inflate(R.layout.view_game_lost_dialog, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
