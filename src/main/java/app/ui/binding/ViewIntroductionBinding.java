/*
 * Binds the view_introduction layout, a ConstraintLayout holding a guideline, five image views and
 * five text views. inflate builds it detached, attaches it to parent only when asked, and calls
 * bind on the new root. bind checks eleven IDs in a fixed order and throws a NullPointerException
 * naming the first one absent. It then casts the root in the constructor call. Every field is
 * final, and all are public except root, which callers reach through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

/**
 * The constructor is private, so bind is the only path to an instance, and inflate reaches it as
 * well.
 */
public final class ViewIntroductionBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Required by bind even though it only positions other children; a layout without this ID cannot
   * be bound.
   */
  public final Guideline guideline;

  public final ImageView introductionGirl;

  public final ImageView introductionGirlBubble;

  public final TextView introductionGirlBubbleText;

  /**
   * The view with this ID must be a TextView or a subclass; a Button qualifies, since Button
   * extends TextView.
   */
  public final TextView introductionLoginButton;

  public final ImageView introductionMan;

  public final ImageView introductionManBubble;

  public final TextView introductionManBubbleText;

  public final TextView introductionSignupButton;

  /**
   * Its ID name is generic, but the lookup is limited to rootView, so a profileImage in another
   * view tree is never matched.
   */
  public final ImageView profileImage;

  public final TextView skipButton;

  /**
   * Parameter order mirrors field order. Several parameters share the ImageView or TextView type,
   * so arguments swapped within a type would still compile.
   */
  private ViewIntroductionBinding(ConstraintLayout root, Guideline guideline,
      ImageView introductionGirl, ImageView introductionGirlBubble,
      TextView introductionGirlBubbleText, TextView introductionLoginButton,
      ImageView introductionMan, ImageView introductionManBubble,
      TextView introductionManBubbleText, TextView introductionSignupButton, ImageView profileImage,
      TextView skipButton) {
    this.root = root;
    this.guideline = guideline;
    this.introductionGirl = introductionGirl;
    this.introductionGirlBubble = introductionGirlBubble;
    this.introductionGirlBubbleText = introductionGirlBubbleText;
    this.introductionLoginButton = introductionLoginButton;
    this.introductionMan = introductionMan;
    this.introductionManBubble = introductionManBubble;
    this.introductionManBubbleText = introductionManBubbleText;
    this.introductionSignupButton = introductionSignupButton;
    this.profileImage = profileImage;
    this.skipButton = skipButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in declaration order. For example, a layout missing both skipButton and
   * introductionMan reports introductionMan, which is checked earlier.
   */
  public static ViewIntroductionBinding bind(View rootView) {
    Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
    if (guideline == null) {
      // getResourceName returns the package-qualified name, so the message identifies the ID even
      // when read only in logs.
      String missingId = rootView.getResources().getResourceName(R.id.guideline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView introductionGirl = ViewBindings.findChildViewById(rootView, R.id.introductionGirl);
    if (introductionGirl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionGirl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView introductionGirlBubble = ViewBindings.findChildViewById(rootView, R.id.introductionGirlBubble);
    if (introductionGirlBubble == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionGirlBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView introductionGirlBubbleText = ViewBindings.findChildViewById(rootView, R.id.introductionGirlBubbleText);
    if (introductionGirlBubbleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionGirlBubbleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView introductionLoginButton = ViewBindings.findChildViewById(rootView, R.id.introductionLoginButton);
    if (introductionLoginButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionLoginButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView introductionMan = ViewBindings.findChildViewById(rootView, R.id.introductionMan);
    if (introductionMan == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionMan);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView introductionManBubble = ViewBindings.findChildViewById(rootView, R.id.introductionManBubble);
    if (introductionManBubble == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionManBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView introductionManBubbleText = ViewBindings.findChildViewById(rootView, R.id.introductionManBubbleText);
    if (introductionManBubbleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionManBubbleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView introductionSignupButton = ViewBindings.findChildViewById(rootView, R.id.introductionSignupButton);
    if (introductionSignupButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.introductionSignupButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profileImage);
    if (profileImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.profileImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);
    if (skipButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.skipButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast comes after all eleven lookups, so a root of another type fails
    // only once every child has been found.
    return new ViewIntroductionBinding((ConstraintLayout) rootView, guideline, introductionGirl,
        introductionGirlBubble, introductionGirlBubbleText, introductionLoginButton, introductionMan,
        introductionManBubble, introductionManBubbleText, introductionSignupButton, profileImage,
        skipButton);
  }

  public static ViewIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root. When attachToParent is
    // true, addView runs before bind, so a bind failure leaves the view already inside parent.
    View root = inflater.inflate(R.layout.view_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
