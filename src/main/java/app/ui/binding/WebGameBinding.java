/*
 * Binds a screen made of a back button and a WebView under a ConstraintLayout root. inflate
 * inflates without attaching, adds the root to the parent only when attachToParent is true, then
 * calls bind. bind resolves both ids in order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WebGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final WebView webView;

  private WebGameBinding(
      ConstraintLayout rootView,
      ImageView backButton,
      WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout parameters from that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.view_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebGameBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.webGameBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.webGameBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webGameWebView;
      // The WebView is typed exactly. A view with this id but another class passes the null check
      // and fails with a ClassCastException at the assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webGameWebView);
      if (webView == null) {
        break missingId;
      }

      return new WebGameBinding((ConstraintLayout) rootView, backButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
