/*
 * Binds the signup-verification layout to typed fields for a back button, two text views, an
 * EditText and a TextView button. inflate loads R.layout.view_signup_verify with attachToParent
 * set to false, optionally adds the root to parent, and then calls bind. bind requires all five
 * children below a ConstraintLayout root and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class SignupVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cardsDescription;

  @NonNull
  public final TextView creditCardSubtitle;

  @NonNull
  public final EditText signupVerifyInput;

  @NonNull
  public final TextView signupVerifyInputButton;

  private SignupVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull TextView cardsDescription, @NonNull TextView creditCardSubtitle,
      @NonNull EditText signupVerifyInput, @NonNull TextView signupVerifyInputButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardsDescription = cardsDescription;
    this.creditCardSubtitle = creditCardSubtitle;
    this.signupVerifyInput = signupVerifyInput;
    this.signupVerifyInputButton = signupVerifyInputButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the root, and
    // attaching happens only on request. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_signup_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run in the order backButton, cardsDescription, creditCardSubtitle,
    // signupVerifyInput, signupVerifyInputButton. For example, if only the input is absent, three
    // views are found first and the exception names signupVerifyInput.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardsDescription;
      TextView cardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardsDescription == null) {
        break missingId;
      }

      id = R.id.creditCardSubtitle;
      TextView creditCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSubtitle == null) {
        break missingId;
      }

      id = R.id.signupVerifyInput;
      // The EditText type is enforced at this assignment. If the layout changes this view to a
      // plain TextView, bind throws ClassCastException rather than the missing-view
      // NullPointerException.
      EditText signupVerifyInput = ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyInput == null) {
        break missingId;
      }

      id = R.id.signupVerifyInputButton;
      TextView signupVerifyInputButton = ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyInputButton == null) {
        break missingId;
      }

      return new SignupVerifyBinding((ConstraintLayout) rootView, backButton, cardsDescription,
          creditCardSubtitle, signupVerifyInput, signupVerifyInputButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
