/*
 * Binds the view_cards layout: a back button image, a TextView and a RecyclerView, all required
 * children of a ConstraintLayout root. inflate creates the layout and calls bind, which checks the
 * three ids in order and builds the binding only if every one is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class CardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView signupCompleteText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView cardsList;

  /**
   * Only bind calls this, and only after every view has been found non-null.
   */
  private CardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView signupCompleteText, @NonNull ImageView backButton,
      @NonNull RecyclerView cardsList) {
    this.rootView = rootView;
    this.signupCompleteText = signupCompleteText;
    this.backButton = backButton;
    this.cardsList = cardsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here; attachToParent chooses whether
    // addView runs, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names are shorter than the ids: cardSignupComplete becomes signupCompleteText,
      // cardsBackButton becomes backButton and creditCardsList becomes cardsList. If
      // cardsBackButton is missing, id keeps that value and creditCardsList is never searched.
      id = R.id.cardSignupComplete;
      TextView signupCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (signupCompleteText == null) {
        break missingId;
      }

      id = R.id.cardsBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.creditCardsList;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      return new CardsBinding((ConstraintLayout) rootView, signupCompleteText, backButton,
          cardsList);
    }
    // Names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
