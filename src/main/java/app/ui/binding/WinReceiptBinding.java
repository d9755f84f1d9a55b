/*
 * Wraps a receipt layout with a ConstraintLayout root and three text views: a title, a description
 * and textView22. There is no inflate method, so the caller inflates the layout and passes its
 * root to bind. bind looks up each child once and keeps them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class WinReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private WinReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView22,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.textView22 = textView22;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinReceiptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // textView22 is checked first, then the description, then the title. If only the title is
    // absent, the exception is raised after the other two are found and names winReceiptTitle.
    missingId: {
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.winReceiptDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.winReceiptTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WinReceiptBinding((ConstraintLayout) rootView, textView22, description, title);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message
    // identifies the view without a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
