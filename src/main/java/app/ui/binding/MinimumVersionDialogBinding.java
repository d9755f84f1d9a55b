/*
 * Holds typed references to the minimum-version dialog: a description, a linear content layout, a
 * bubble image with its text, a text used as the Google Play button, and a figure image. inflate
 * builds the view from view_minimum_version_dialog and calls bind, which looks up the six children
 * in a fixed order. bind returns a binding only if every child exists; otherwise it throws
 * NullPointerException with the resource name of the first id it did not find. getRoot returns the
 * root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class MinimumVersionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView googlePlayButton;

  @NonNull
  public final ImageView man;

  private MinimumVersionDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView description, @NonNull LinearLayout contentLayout,
      @NonNull ImageView bubble, @NonNull TextView bubbleText,
      @NonNull TextView googlePlayButton, @NonNull ImageView man) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.contentLayout = contentLayout;
    this.bubble = bubble;
    this.bubbleText = bubbleText;
    this.googlePlayButton = googlePlayButton;
    this.man = man;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MinimumVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply to the root
    // without attaching it. Attachment, when requested, is done separately so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.view_minimum_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimumVersionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is dialogDescription, linearLayout, minVersionBubble, minVersionBubbleText,
    // minVersionGooglePlayButton, minVersionMan. If both bubble views are absent, only
    // minVersionBubble is named.
    missingId: {
      id = R.id.dialogDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.minVersionBubble;
      ImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.minVersionBubbleText;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.minVersionGooglePlayButton;
      TextView googlePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayButton == null) {
        break missingId;
      }

      id = R.id.minVersionMan;
      ImageView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      // The root cast comes last, so every child is checked before a root that is not a
      // ConstraintLayout would throw ClassCastException.
      return new MinimumVersionDialogBinding((ConstraintLayout) rootView, description, contentLayout,
          bubble, bubbleText, googlePlayButton, man);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
