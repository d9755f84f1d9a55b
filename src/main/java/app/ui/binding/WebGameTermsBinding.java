/*
 * Binds a scrolling terms screen: a back button, a WebView for the description, an e-mail field
 * with its title, a save button, a title and an inner ConstraintLayout. The root is a ScrollView.
 * The inner layout is looked up by its own id instead of being taken from the root, so getRoot and
 * rootLayout are different views. bind checks seven ids in order, and any one absent stops it with
 * an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WebGameTermsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView backButton;

  public final WebView descriptionWebView;

  public final EditText emailEditText;

  public final TextView emailTitle;

  public final ConstraintLayout rootLayout;

  public final Button saveButton;

  public final TextView title;

  private WebGameTermsBinding(
      ScrollView rootView,
      ImageView backButton,
      WebView descriptionWebView,
      EditText emailEditText,
      TextView emailTitle,
      ConstraintLayout rootLayout,
      Button saveButton,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionWebView = descriptionWebView;
    this.emailEditText = emailEditText;
    this.emailTitle = emailTitle;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static WebGameTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_web_game_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebGameTermsBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.webGameTermsBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.webGameTermsBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webGameTermsDescriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, R.id.webGameTermsDescriptionWebView);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.webGameTermsEmailEditText;
      // emailEditText is typed as EditText, so the layout entry with this id must be an EditText
      // or a subclass of it.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.webGameTermsEmailEditText);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.webGameTermsEmailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, R.id.webGameTermsEmailTitle);
      if (emailTitle == null) {
        break missingId;
      }

      // rootLayout must be a descendant of the ScrollView. findChildViewById searches the children
      // of rootView, so an id placed on the ScrollView itself would not match here.
      id = R.id.webGameTermsRoot;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.webGameTermsRoot);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.webGameTermsSaveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, R.id.webGameTermsSaveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.webGameTermsTitle;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.webGameTermsTitle);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeds. Changing the layout's
      // outer container type therefore breaks the binding here, with a ClassCastException rather
      // than the missing-view message.
      return new WebGameTermsBinding((ScrollView) rootView, backButton, descriptionWebView,
          emailEditText, emailTitle, rootLayout, saveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
