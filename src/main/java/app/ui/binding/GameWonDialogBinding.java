/*
 * Binds the won dialog's layout: a text, a description, an image and a title inside a FrameLayout
 * root. inflate attaches the root to the parent only when asked, then calls bind. bind looks the
 * four children up in the order text, description, image, title, and the first one absent decides
 * which id is reported. The root is exposed twice, through getRoot and through dialogFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class GameWonDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView description;

  public final ImageView image;

  public final TextView text;

  public final TextView title;

  public final FrameLayout dialogFrame;

  /**
   * The parameter order differs from the field declaration order (text comes before description
   * here), so call sites must follow this list and not the field list.
   */
  private GameWonDialogBinding(
      FrameLayout rootView,
      TextView text,
      TextView description,
      ImageView image,
      TextView title,
      FrameLayout dialogFrame) {
    this.rootView = rootView;
    this.text = text;
    this.description = description;
    this.image = image;
    this.title = title;
    this.dialogFrame = dialogFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GameWonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_won_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameWonDialogBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.GameDialogText;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.GameDialogText);
      if (text == null) {
        break missingId;
      }

      id = R.id.gameDialogWonDescription;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.gameDialogWonDescription);
      if (description == null) {
        break missingId;
      }

      id = R.id.gameDialogWonImageView;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.gameDialogWonImageView);
      if (image == null) {
        break missingId;
      }

      id = R.id.gameDialogWonTitle;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.gameDialogWonTitle);
      if (title == null) {
        break missingId;
      }

      // dialogFrame is not looked up by id; it is the root itself cast to FrameLayout, so it is
      // the same object getRoot returns.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      return new GameWonDialogBinding((FrameLayout) rootView, text, description, image, title, dialogFrame);
    }
    // getResourceName turns the recorded int id back into its "package:type/entry" name for the
    // message. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
