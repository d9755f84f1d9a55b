/*
 * Binds the language-change dialog layout, whose root is a ConstraintLayout, to typed fields for a
 * description, two buttons, a LinearLayout and a Guideline. inflate builds
 * R.layout.view_language_change_dialog and then calls bind, so both entry points share one lookup
 * path and one failure mode. The binding keeps the root and the children it found, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class ChangeLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView notNowButton;

  private ChangeLanguageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView dialogButton, @NonNull TextView notNowButton,
      @NonNull LinearLayout linearLayout, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.description = description;
    this.dialogButton = dialogButton;
    this.notNowButton = notNowButton;
    this.linearLayout = linearLayout;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets parent supply layout parameters for
    // the root; the root is then attached by hand only when asked. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_language_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // findChildViewById searches below rootView, not rootView itself. Each result is cast to its
    // declared type at assignment, so a view with the right id but a different class throws
    // ClassCastException before the null check is reached.
    missingId: {
      id = R.id.changeLanguageDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.changeLanguageDialogButton;
      TextView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.changeLanguageDialogNotNowButton;
      TextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.changeLanguageLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The Guideline is a required child like the rest, so removing guideline3 from the layout
      // makes bind throw.
      id = R.id.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ChangeLanguageDialogBinding((ConstraintLayout) rootView, description, dialogButton,
          notNowButton, linearLayout, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
