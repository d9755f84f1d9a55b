/*
 * Gives typed access to the views of the view_app_restart_dialog layout. inflate creates the tree
 * and passes its root to bind, which looks up each child by id and throws a NullPointerException
 * naming the first absent one. Several fields carry names other than their ids: cancelButton comes
 * from appRestartDialogCancelButton and buttonRow from linearLayout. Renaming an id in the layout
 * therefore changes the lookup here but not the field that callers use.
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

public final class AppRestartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout buttonRow;

  private AppRestartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView okButton, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull LinearLayout buttonRow) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.description = description;
    this.guideline = guideline;
    this.buttonRow = buttonRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRestartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of parent. Attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_restart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRestartDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appRestartDialogCancelButton;
      TextView appRestartDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (appRestartDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.appRestartDialogOKButton;
      TextView appRestartDialogOKButton = ViewBindings.findChildViewById(rootView, id);
      if (appRestartDialogOKButton == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // The element type is inferred from this assignment, so if guideline3 names a view that is
      // not a Guideline, the assignment throws ClassCastException instead of reaching the
      // missing-view message.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new AppRestartDialogBinding((ConstraintLayout) rootView,
          appRestartDialogCancelButton, appRestartDialogOKButton, dialogDescription, guideline3,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
