/*
 * Holds typed references to the children of the view_add_bank_accept_card_dialog layout, so
 * callers avoid repeated ID lookups. inflate builds the layout from XML, adds it to a parent only
 * when asked, and passes the new root to bind. bind finds each required child by resource ID and
 * throws a NullPointerException naming the first ID it cannot find. It then passes every view it
 * found to the private constructor. All fields are final and set once, and getRoot returns the
 * ConstraintLayout at the top of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

/**
 * Instances come only from bind or inflate, because the constructor is private; holding one keeps
 * every bound view reachable.
 */
public final class AddBankAcceptCardDialogBinding implements ViewBinding {
  /**
   * This is the same object as dialogLayout, because bind passes rootView for both.
   */
  private final ConstraintLayout root;

  public final ImageView addBankAxeptDialogBubble;

  public final TextView addBankAxeptDialogBubbleText;

  public final TextView addBankAxeptDialogDescription;

  public final TextView addBankAxeptDialogJaButton;

  public final ImageView addBankAxeptDialogMan;

  public final TextView addBankAxeptDialogNejButton;

  public final TextView addBankAxeptDialogTitle;

  public final ImageView addBankAxeptLogo;

  /**
   * Not found by ID: bind casts rootView itself, so this is the root view under a second name.
   */
  public final ConstraintLayout dialogLayout;

  /**
   * A layout guide, yet bind requires it like any visible child, so removing it from the XML makes
   * bind throw.
   */
  public final Guideline guideline3;

  public final LinearLayout linearLayout;

  /**
   * Stores references and does no checking, so bind must have confirmed that every view is
   * non-null before calling it.
   */
  private AddBankAcceptCardDialogBinding(ConstraintLayout root, ImageView addBankAxeptDialogBubble,
      TextView addBankAxeptDialogBubbleText, TextView addBankAxeptDialogDescription,
      TextView addBankAxeptDialogJaButton, ImageView addBankAxeptDialogMan,
      TextView addBankAxeptDialogNejButton, TextView addBankAxeptDialogTitle,
      ImageView addBankAxeptLogo, ConstraintLayout dialogLayout, Guideline guideline3,
      LinearLayout linearLayout) {
    this.root = root;
    this.addBankAxeptDialogBubble = addBankAxeptDialogBubble;
    this.addBankAxeptDialogBubbleText = addBankAxeptDialogBubbleText;
    this.addBankAxeptDialogDescription = addBankAxeptDialogDescription;
    this.addBankAxeptDialogJaButton = addBankAxeptDialogJaButton;
    this.addBankAxeptDialogMan = addBankAxeptDialogMan;
    this.addBankAxeptDialogNejButton = addBankAxeptDialogNejButton;
    this.addBankAxeptDialogTitle = addBankAxeptDialogTitle;
    this.addBankAxeptLogo = addBankAxeptLogo;
    this.dialogLayout = dialogLayout;
    this.guideline3 = guideline3;
    this.linearLayout = linearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up children one at a time in a fixed order, and the first ID not found under rootView
   * ends the method. If several are absent, the message names only the earliest one, for example
   * addBankAxeptDialogBubble before addBankAxeptLogo.
   */
  public static AddBankAcceptCardDialogBinding bind(View rootView) {
    ImageView addBankAxeptDialogBubble = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogBubble);
    if (addBankAxeptDialogBubble == null) {
      // getResourceName turns the integer ID into its full package:type/name string, so the
      // exception message points at the exact XML ID.
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView addBankAxeptDialogBubbleText = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogBubbleText);
    if (addBankAxeptDialogBubbleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogBubbleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView addBankAxeptDialogDescription = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogDescription);
    if (addBankAxeptDialogDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView addBankAxeptDialogJaButton = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogJaButton);
    if (addBankAxeptDialogJaButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogJaButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView addBankAxeptDialogMan = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogMan);
    if (addBankAxeptDialogMan == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogMan);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView addBankAxeptDialogNejButton = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogNejButton);
    if (addBankAxeptDialogNejButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogNejButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView addBankAxeptDialogTitle = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptDialogTitle);
    if (addBankAxeptDialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptDialogTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView addBankAxeptLogo = ViewBindings.findChildViewById(rootView, R.id.addBankAxeptLogo);
    if (addBankAxeptLogo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addBankAxeptLogo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is a cast, not a lookup. If the layout root is not a ConstraintLayout, this throws
    // ClassCastException instead of the missing-view NullPointerException. The guideline3 and
    // linearLayout checks below are then never reached.
    ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

    Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
    if (guideline3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guideline3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
    if (linearLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.linearLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time for the root field, giving the same reference as
    // dialogLayout. Several arguments share the TextView or ImageView type, so swapping two of
    // them would still compile but would bind the wrong views.
    return new AddBankAcceptCardDialogBinding((ConstraintLayout) rootView, addBankAxeptDialogBubble,
        addBankAxeptDialogBubbleText, addBankAxeptDialogDescription, addBankAxeptDialogJaButton,
        addBankAxeptDialogMan, addBankAxeptDialogNejButton, addBankAxeptDialogTitle,
        addBankAxeptLogo, dialogLayout, guideline3, linearLayout);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The inflater still uses
   * parent to build LayoutParams from the root's layout_ attributes. Because the method attaches
   * the view itself, bind receives the layout root rather than parent.
   */
  public static AddBankAcceptCardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_bank_accept_card_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws. addView runs before
      // bind, so if a child is then missing, the partly bound view is already inside parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }
}
