/*
 * Binds the game-name dialog layout, giving callers the text input, the save control and the
 * surrounding views as typed fields. inflate builds the tree and passes its root to bind. bind
 * resolves each required child by ID and throws a NullPointerException with the resource name when
 * one is missing. The root ConstraintLayout appears both as getRoot and as dialogContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class GameNameDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers that need layout-specific methods must cast it. It is found by
   * the ID gameNameDialog, not by a name matching this field.
   */
  public final View dialog;

  public final ConstraintLayout dialogContainer;

  public final EditText gameNameDialogInput;

  public final TextView gameNameDialogSaveButton;

  public final TextView textView23;

  private GameNameDialogBinding(ConstraintLayout rootView, View dialog,
      ConstraintLayout dialogContainer, EditText gameNameDialogInput,
      TextView gameNameDialogSaveButton, TextView textView23) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogContainer = dialogContainer;
    this.gameNameDialogInput = gameNameDialogInput;
    this.gameNameDialogSaveButton = gameNameDialogSaveButton;
    this.textView23 = textView23;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each check throws on the first missing ID, in the order below. Views are only located, never
   * created or modified.
   */
  public static GameNameDialogBinding bind(View rootView) {
    final int idDialog = R.id.gameNameDialog;
    @Nullable
    final View dialog = ViewBindings.findChildViewById(rootView, idDialog);
    if (dialog == null) {
      String resourceName = rootView.getResources().getResourceName(idDialog);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root itself is not reachable through the child lookup, so it is cast directly. This cast
    // and the one in the return apply to the same view, so a root that is not a ConstraintLayout
    // fails here first.
    final ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

    final int idGameNameDialogInput = R.id.gameNameDialogInput;
    @Nullable
    final EditText gameNameDialogInput = ViewBindings.findChildViewById(rootView, idGameNameDialogInput);
    if (gameNameDialogInput == null) {
      String resourceName = rootView.getResources().getResourceName(idGameNameDialogInput);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idGameNameDialogSaveButton = R.id.gameNameDialogSaveButton;
    @Nullable
    final TextView gameNameDialogSaveButton = ViewBindings.findChildViewById(rootView, idGameNameDialogSaveButton);
    if (gameNameDialogSaveButton == null) {
      String resourceName = rootView.getResources().getResourceName(idGameNameDialogSaveButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idTextView23 = R.id.textView23;
    @Nullable
    final TextView textView23 = ViewBindings.findChildViewById(rootView, idTextView23);
    if (textView23 == null) {
      String resourceName = rootView.getResources().getResourceName(idTextView23);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new GameNameDialogBinding((ConstraintLayout) rootView, dialog, dialogContainer, gameNameDialogInput, gameNameDialogSaveButton, textView23);
  }

  @NonNull
  public static GameNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own view. The
    // conditional addView below then attaches it, and that needs a non-null parent.
    View rootView = inflater.inflate(R.layout.view_game_name_dialog, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
