/*
 * Binds a ConstraintLayout-rooted signup layout to typed fields for a WebView, a back button, a
 * skip view and two titles. Callers inflate the layout themselves and pass its root to bind, which
 * is the only factory. bind requires all five children under the root and throws a
 * NullPointerException naming the first one it cannot find. On success, getRoot returns the root
 * it was given.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class CardsSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardsTitle;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView signupBackButton;

  @NonNull
  public final TextView signupSkip;

  @NonNull
  public final TextView signupTitle;

  /**
   * The constructor parameters run in a different order from the fields, with cardsTitle last.
   * bind passes arguments positionally and four of them are TextView, so a swap would still
   * compile but wire the wrong views.
   */
  private CardsSignupBinding(@NonNull ConstraintLayout rootView, @NonNull WebView descriptionWebView,
      @NonNull TextView signupBackButton, @NonNull TextView signupSkip,
      @NonNull TextView signupTitle, @NonNull TextView cardsTitle) {
    this.rootView = rootView;
    this.cardsTitle = cardsTitle;
    this.descriptionWebView = descriptionWebView;
    this.signupBackButton = signupBackButton;
    this.signupSkip = signupSkip;
    this.signupTitle = signupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSignupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Because lookups stop at the first null, only cardsDescriptionWebView is reported if both the
    // web view and cardsTitle are absent.
    missingId: {
      id = R.id.cardsDescriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.cardsSignupBackButton;
      TextView signupBackButton = ViewBindings.findChildViewById(rootView, id);
      if (signupBackButton == null) {
        break missingId;
      }

      id = R.id.cardsSignupSkip;
      TextView signupSkip = ViewBindings.findChildViewById(rootView, id);
      if (signupSkip == null) {
        break missingId;
      }

      id = R.id.cardsSignupTitle;
      TextView signupTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupTitle == null) {
        break missingId;
      }

      id = R.id.cardsTitle;
      TextView cardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after every child has been found.
      return new CardsSignupBinding((ConstraintLayout) rootView, descriptionWebView,
          signupBackButton, signupSkip, signupTitle, cardsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
