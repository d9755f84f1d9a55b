/*
 * Binds the name-entry screen layout, exposing its input field, its controls, the bubble images
 * and text, and two plain labels as typed fields. inflate creates the tree and hands the root to
 * bind. bind resolves every required child by ID and throws a NullPointerException naming the
 * first ID it cannot find, before any binding object exists. Callers read the public fields
 * directly; the class keeps no other state and never changes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class NameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView here, while NewsBinding reads the same backButton ID as an ImageView.
   * Each layout's view type must therefore match the class that binds it.
   */
  public final TextView backButton;

  public final ImageView nameBubble;

  public final TextView nameBubbleText;

  /**
   * This is the only EditText in this layout; this class does not read or validate its content.
   */
  public final EditText nameInput;

  public final TextView nameInputButton;

  public final ImageView nameMan;

  public final TextView skipButton;

  public final TextView textView10;

  public final TextView textView9;

  /**
   * The constructor is private, so instances come only from bind, which ensures every field is
   * non-null.
   */
  private NameBinding(ConstraintLayout rootView, TextView backButton, ImageView nameBubble,
      TextView nameBubbleText, EditText nameInput, TextView nameInputButton, ImageView nameMan,
      TextView skipButton, TextView textView10, TextView textView9) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameBubble = nameBubble;
    this.nameBubbleText = nameBubbleText;
    this.nameInput = nameInput;
    this.nameInputButton = nameInputButton;
    this.nameMan = nameMan;
    this.skipButton = skipButton;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go in declaration order, so a layout missing several IDs reports only the first. For
   * example, backButton is reported before nameBubble.
   */
  public static NameBinding bind(View rootView) {
    final int idBackButton = R.id.backButton;
    @Nullable
    final TextView backButton = ViewBindings.findChildViewById(rootView, idBackButton);
    if (backButton == null) {
      String resourceName = rootView.getResources().getResourceName(idBackButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNameBubble = R.id.nameBubble;
    @Nullable
    final ImageView nameBubble = ViewBindings.findChildViewById(rootView, idNameBubble);
    if (nameBubble == null) {
      String resourceName = rootView.getResources().getResourceName(idNameBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNameBubbleText = R.id.nameBubbleText;
    @Nullable
    final TextView nameBubbleText = ViewBindings.findChildViewById(rootView, idNameBubbleText);
    if (nameBubbleText == null) {
      String resourceName = rootView.getResources().getResourceName(idNameBubbleText);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNameInput = R.id.nameInput;
    @Nullable
    final EditText nameInput = ViewBindings.findChildViewById(rootView, idNameInput);
    if (nameInput == null) {
      String resourceName = rootView.getResources().getResourceName(idNameInput);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNameInputButton = R.id.nameInputButton;
    @Nullable
    final TextView nameInputButton = ViewBindings.findChildViewById(rootView, idNameInputButton);
    if (nameInputButton == null) {
      String resourceName = rootView.getResources().getResourceName(idNameInputButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNameMan = R.id.nameMan;
    @Nullable
    final ImageView nameMan = ViewBindings.findChildViewById(rootView, idNameMan);
    if (nameMan == null) {
      String resourceName = rootView.getResources().getResourceName(idNameMan);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idSkipButton = R.id.skipButton;
    @Nullable
    final TextView skipButton = ViewBindings.findChildViewById(rootView, idSkipButton);
    if (skipButton == null) {
      String resourceName = rootView.getResources().getResourceName(idSkipButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // textView10 is looked up before textView9, so when both are absent the message names
    // textView10.
    final int idTextView10 = R.id.textView10;
    @Nullable
    final TextView textView10 = ViewBindings.findChildViewById(rootView, idTextView10);
    if (textView10 == null) {
      String resourceName = rootView.getResources().getResourceName(idTextView10);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idTextView9 = R.id.textView9;
    @Nullable
    final TextView textView9 = ViewBindings.findChildViewById(rootView, idTextView9);
    if (textView9 == null) {
      String resourceName = rootView.getResources().getResourceName(idTextView9);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Casting the root to ConstraintLayout happens last, after all children are found. A wrong
    // root type therefore surfaces as ClassCastException only once every ID has resolved.
    return new NameBinding((ConstraintLayout) rootView, backButton, nameBubble, nameBubbleText, nameInput, nameInputButton, nameMan, skipButton, textView10, textView9);
  }

  @NonNull
  public static NameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, which is
    // what bind expects. A parent, when given, still decides the root's layout params.
    View rootView = inflater.inflate(R.layout.view_name, parent, false);

    // Attaching on request calls addView on parent, so attachToParent true with a null parent
    // throws.
    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
