/*
 * Gives typed access to the manual card-scan screen: a back image, a title, a fragment container,
 * and a figure with an empty bubble and its text. inflate creates the layout from
 * view_manual_card_scan and passes the new root to bind. bind resolves the six children by id in
 * order, then either builds the binding or throws NullPointerException naming the first id it did
 * not find. Fields are final and set once in the private constructor, so each binding holds
 * exactly the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ManualCardScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView man;

  @NonNull
  public final ImageView manEmptyBubble;

  @NonNull
  public final TextView manText;

  private ManualCardScanBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull TextView title, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView man, @NonNull ImageView manEmptyBubble, @NonNull TextView manText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.title = title;
    this.fragmentContainer = fragmentContainer;
    this.man = man;
    this.manEmptyBubble = manEmptyBubble;
    this.manText = manText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ManualCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so the returned view is
    // always the new root and bind never receives the parent.
    View root = inflater.inflate(R.layout.view_manual_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualCardScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in this order: back button, title, fragmentContentArea, then the three
    // uniqueMan views. Because id is set before each lookup, a break leaves the first absent one
    // in id for the message.
    missingId: {
      id = R.id.addCardManualBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.addCardManualTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fragmentContentArea;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.uniqueMan;
      ImageView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.uniqueManEmptyBubble;
      ImageView manEmptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (manEmptyBubble == null) {
        break missingId;
      }

      id = R.id.uniqueManText;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve, so an absent child is reported
      // before a wrong root type.
      return new ManualCardScanBinding((ConstraintLayout) rootView, backButton, title,
          fragmentContainer, man, manEmptyBubble, manText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
