/*
 * Binds a screen with an add-card text, a back button and a RecyclerView list under a
 * ConstraintLayout root. inflate attaches the root to the parent only on request and then calls
 * bind. bind looks up the three ids in the order add-card, back button, list, and builds the
 * binding only when all three are present; otherwise it throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WinReceiptGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addCardText;

  public final ImageView backButton;

  public final RecyclerView list;

  private WinReceiptGameBinding(
      ConstraintLayout rootView,
      TextView addCardText,
      ImageView backButton,
      RecyclerView list) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.backButton = backButton;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WinReceiptGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, which keeps a single attach point in the addView
    // below.
    View root = inflater.inflate(R.layout.view_win_receipt_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WinReceiptGameBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.winReceiptAddCard;
      TextView addCardText = ViewBindings.findChildViewById(rootView, R.id.winReceiptAddCard);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.winReceiptBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.winReceiptBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.winReceiptList;
      // The list is typed as RecyclerView, so a layout entry with this id of another class fails
      // with a ClassCastException at the assignment, not the null check.
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.winReceiptList);
      if (list == null) {
        break missingId;
      }

      // Arguments follow the constructor order add-card text, back button, list. The root must be
      // a ConstraintLayout, or the cast throws.
      return new WinReceiptGameBinding((ConstraintLayout) rootView, addCardText, backButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
