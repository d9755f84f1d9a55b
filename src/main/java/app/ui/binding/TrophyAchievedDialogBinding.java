/*
 * Binds the trophy-achieved dialog layout: a balloon image, body and title texts, two spacer
 * views, and a button made of a background view and a text. inflate creates the view from
 * view_trophy_achieved_dialog and calls bind. bind first takes the root itself as dialogLayout,
 * then looks up seven children by id. If any child is not found, bind throws NullPointerException
 * naming that id; otherwise it passes all the views to the private constructor in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class TrophyAchievedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView balloonImage;

  @NonNull
  public final TextView body;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpace;

  private TrophyAchievedDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout dialogLayout, @NonNull ImageView balloonImage,
      @NonNull TextView body, @NonNull View bottomSpace, @NonNull View buttonBackground,
      @NonNull TextView buttonText, @NonNull TextView title, @NonNull View topSpace) {
    this.rootLayout = rootLayout;
    this.dialogLayout = dialogLayout;
    this.balloonImage = balloonImage;
    this.body = body;
    this.bottomSpace = bottomSpace;
    this.buttonBackground = buttonBackground;
    this.buttonText = buttonText;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TrophyAchievedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_trophy_achieved_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophyAchievedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This root cast runs before any id is checked, unlike in the sibling bindings. A root that
      // is not a ConstraintLayout therefore throws ClassCastException even if children are also
      // absent. dialogLayout and the private root field end up as the same object.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // The id is reassigned before each of the seven lookups, so a break leaves the first absent
      // id. For example, an absent trophyAchievedDialogBody is reported even when the title is
      // absent too.
      id = R.id.trophyAchievedDialogBalloonImage;
      ImageView balloonImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonImage == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogBody;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogBottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogButtonBackground;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogButtonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trophyAchievedDialogTopSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new TrophyAchievedDialogBinding((ConstraintLayout) rootView, dialogLayout, balloonImage,
          body, bottomSpace, buttonBackground, buttonText, title, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
