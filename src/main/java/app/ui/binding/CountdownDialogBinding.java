/*
 * Binds the FrameLayout root and single text view of view_yellinggame_countdown_dialog. inflate
 * builds the layout and hands its root to bind, which throws a NullPointerException naming
 * countdownDialogTextView if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class CountdownDialogBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView countdownDialogTextView;

  /**
   * Same object as root; bind fills it by casting rootView rather than by looking up an ID.
   */
  public final FrameLayout dialogLayout;

  private CountdownDialogBinding(FrameLayout root, TextView countdownDialogTextView,
      FrameLayout dialogLayout) {
    this.root = root;
    this.countdownDialogTextView = countdownDialogTextView;
    this.dialogLayout = dialogLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static CountdownDialogBinding bind(View rootView) {
    TextView countdownDialogTextView = ViewBindings.findChildViewById(rootView, R.id.countdownDialogTextView);
    if (countdownDialogTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.countdownDialogTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after the text-view check
    // has already passed.
    FrameLayout dialogLayout = (FrameLayout) rootView;

    return new CountdownDialogBinding((FrameLayout) rootView, countdownDialogTextView, dialogLayout);
  }

  public static CountdownDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is attached separately below, so bind always receives the inflated FrameLayout,
    // never parent.
    View root = inflater.inflate(R.layout.view_yellinggame_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
