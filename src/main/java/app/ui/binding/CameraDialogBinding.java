/*
 * Binds the view_camera_dialog layout to typed fields: title, description, left and right button
 * TextViews, an image, a guideline, a LinearLayout and a separator view. inflate builds the layout
 * and delegates to bind, which looks up each required id and passes the results to the private
 * constructor. dialogLayout is not looked up at all; it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class CameraDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cameraMan;

  /**
   * Holds the same object as rootLayout, so getRoot() and dialogLayout return the same view.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogLeftButton;

  @NonNull
  public final TextView dialogRightButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View separator;

  private CameraDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView cameraMan,
      @NonNull ConstraintLayout dialogLayout, @NonNull TextView dialogDescription,
      @NonNull TextView dialogLeftButton, @NonNull TextView dialogRightButton,
      @NonNull TextView dialogTitle, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout, @NonNull View separator) {
    this.rootLayout = rootLayout;
    this.cameraMan = cameraMan;
    this.dialogLayout = dialogLayout;
    this.dialogDescription = dialogDescription;
    this.dialogLeftButton = dialogLeftButton;
    this.dialogRightButton = dialogRightButton;
    this.dialogTitle = dialogTitle;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attachToParent instead decides whether addView
    // runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some field names differ from their ids: cameraMan is bound from cameraDialogMan, guideline
      // from guideline3 and separator from view3.
      id = R.id.cameraDialogMan;
      ImageView cameraMan = ViewBindings.findChildViewById(rootView, id);
      if (cameraMan == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining seven ids are checked.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogLeftButton;
      TextView dialogLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftButton == null) {
        break missingId;
      }

      id = R.id.dialogRightButton;
      TextView dialogRightButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as dialogLayout, and only
      // after all eight lookups succeeded.
      return new CameraDialogBinding((ConstraintLayout) rootView, cameraMan, dialogLayout,
          dialogDescription, dialogLeftButton, dialogRightButton, dialogTitle, guideline,
          linearLayout, separator);
    }
    // id still holds the first lookup that returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
