/*
 * Binds a block with three image buttons and a title text. There is no inflate; callers supply an
 * already-inflated root. bind checks the facebook, instagram, title and youtube ids in that order
 * and reports the first missing one by its resource name in a NullPointerException. The root must
 * be a ConstraintLayout, because it is cast when the binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class SocialLinksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView facebookButton;

  public final ImageView instagramButton;

  public final TextView titleText;

  public final ImageView youtubeButton;

  private SocialLinksBinding(
      ConstraintLayout rootView,
      ImageView facebookButton,
      ImageView instagramButton,
      TextView titleText,
      ImageView youtubeButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.titleText = titleText;
    this.youtubeButton = youtubeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SocialLinksBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.facebookButton;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, R.id.facebookButton);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      ImageView instagramButton = ViewBindings.findChildViewById(rootView, R.id.instagramButton);
      if (instagramButton == null) {
        break missingId;
      }

      // titleText relies on the id textView. If more than one descendant of rootView carries that
      // id, the search returns the first match.
      id = R.id.textView;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      ImageView youtubeButton = ViewBindings.findChildViewById(rootView, R.id.youtubeButton);
      if (youtubeButton == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed. A root of the wrong type therefore
      // fails here with a ClassCastException rather than with the missing-view message.
      return new SocialLinksBinding((ConstraintLayout) rootView, facebookButton, instagramButton,
          titleText, youtubeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
