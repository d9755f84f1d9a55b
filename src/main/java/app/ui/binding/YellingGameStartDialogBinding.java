/*
 * Binds the view_yellinggame_start_dialog layout: a ConstraintLayout root with a guideline, a
 * LinearLayout and a start text view. inflate builds it detached, attaches it to parent on
 * request, and calls bind on the root. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing ID. It exposes the root both through getRoot and
 * as dialogLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class YellingGameStartDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Guideline guideline3;

  public final LinearLayout linearLayout;

  /**
   * Same object as root; bind assigns it by casting rootView.
   */
  public final ConstraintLayout dialogLayout;

  public final TextView yellingGameDialogStartButton;

  private YellingGameStartDialogBinding(ConstraintLayout root, Guideline guideline3,
      LinearLayout linearLayout, ConstraintLayout dialogLayout,
      TextView yellingGameDialogStartButton) {
    this.root = root;
    this.guideline3 = guideline3;
    this.linearLayout = linearLayout;
    this.dialogLayout = dialogLayout;
    this.yellingGameDialogStartButton = yellingGameDialogStartButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static YellingGameStartDialogBinding bind(View rootView) {
    // The same ID names appear in view_add_bank_accept_card_dialog. Android gives equal names the
    // same R.id value, so only the search scope, rootView, keeps the two layouts apart.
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
    // A root that is not a ConstraintLayout throws ClassCastException here. By then the guideline
    // and LinearLayout have been found, but the start button has not yet been checked.
    ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

    TextView yellingGameDialogStartButton = ViewBindings.findChildViewById(rootView, R.id.yellingGameDialogStartButton);
    if (yellingGameDialogStartButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.yellingGameDialogStartButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for root; the result is the same reference as dialogLayout.
    return new YellingGameStartDialogBinding((ConstraintLayout) rootView, guideline3, linearLayout,
        dialogLayout, yellingGameDialogStartButton);
  }

  public static YellingGameStartDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached means bind receives the dialog root even when the view is about to be
    // attached to parent.
    View root = inflater.inflate(R.layout.view_yellinggame_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
