/*
 * Holds typed references to the views of the view_add_bank_axept_card layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by id, checks that it is present, and only then
 * constructs the binding. Callers may also call bind directly on a tree they inflated themselves.
 * The fields are set once in the private constructor and never reassigned, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class AddBankAxeptCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * the lookups in bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView accountNumberFragmentContentArea;

  @NonNull
  public final ImageView addBankAxeptCard;

  @NonNull
  public final TextView addBankAxeptCardTitle;

  @NonNull
  public final ImageView uniqueMan;

  @NonNull
  public final ImageView uniqueManEmptyBubble;

  @NonNull
  public final TextView uniqueManText;

  private AddBankAxeptCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView accountNumberFragmentContentArea,
      @NonNull ImageView addBankAxeptCard, @NonNull TextView addBankAxeptCardTitle,
      @NonNull ImageView uniqueMan, @NonNull ImageView uniqueManEmptyBubble,
      @NonNull TextView uniqueManText) {
    this.rootView = rootView;
    this.accountNumberFragmentContentArea = accountNumberFragmentContentArea;
    this.addBankAxeptCard = addBankAxeptCard;
    this.addBankAxeptCardTitle = addBankAxeptCardTitle;
    this.uniqueMan = uniqueMan;
    this.uniqueManEmptyBubble = uniqueManEmptyBubble;
    this.uniqueManText = uniqueManText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false so the call returns the layout's own root
   * rather than parent, which is what bind needs; parent still supplies the layout parameters.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AddBankAxeptCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_bank_axept_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBankAxeptCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this block at the first absent view, which skips the constructor
    // and lands on the throw. Views are checked in field order, so if both uniqueMan and
    // uniqueManText are absent, only uniqueMan is named.
    missingId: {
      id = R.id.accountNumberFragmentContentArea;
      FragmentContainerView accountNumberFragmentContentArea = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberFragmentContentArea == null) {
        break missingId;
      }

      id = R.id.addBankAxeptCard;
      ImageView addBankAxeptCard = ViewBindings.findChildViewById(rootView, id);
      if (addBankAxeptCard == null) {
        break missingId;
      }

      id = R.id.addBankAxeptCardTitle;
      TextView addBankAxeptCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addBankAxeptCardTitle == null) {
        break missingId;
      }

      id = R.id.uniqueMan;
      ImageView uniqueMan = ViewBindings.findChildViewById(rootView, id);
      if (uniqueMan == null) {
        break missingId;
      }

      id = R.id.uniqueManEmptyBubble;
      ImageView uniqueManEmptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (uniqueManEmptyBubble == null) {
        break missingId;
      }

      id = R.id.uniqueManText;
      TextView uniqueManText = ViewBindings.findChildViewById(rootView, id);
      if (uniqueManText == null) {
        break missingId;
      }

      return new AddBankAxeptCardBinding((ConstraintLayout) rootView,
          accountNumberFragmentContentArea, addBankAxeptCard, addBankAxeptCardTitle, uniqueMan,
          uniqueManEmptyBubble, uniqueManText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
