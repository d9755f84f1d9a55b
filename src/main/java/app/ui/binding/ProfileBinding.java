/*
 * Binds the profile screen: a back button, a photo, a name, a version text, a logout button, a
 * footer text and four ProfileItem entries. bind checks all ten ids in declaration order and
 * throws on the first one absent, naming it through the resource table. Only when every lookup
 * succeeds is the binding built around the FrameLayout root. inflate never lets the inflater
 * attach, so the root is added to parent at most once, in the explicit addView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.ProfileItem;

public final class ProfileBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backButton;

  /**
   * findChildViewById is generic, so a layout entry with this id but a class other than
   * ProfileItem is not caught by the null check. It fails instead with a ClassCastException at the
   * assignment in bind.
   */
  public final ProfileItem favoriteStore;

  public final ImageView profileImage;

  public final TextView logoutButton;

  public final ProfileItem menuCreditCard;

  public final ProfileItem menuInformation;

  public final ProfileItem menuTerms;

  public final TextView nameText;

  public final TextView versionName;

  public final TextView footerText;

  private ProfileBinding(
      FrameLayout rootView,
      ImageView backButton,
      ProfileItem favoriteStore,
      ImageView profileImage,
      TextView logoutButton,
      ProfileItem menuCreditCard,
      ProfileItem menuInformation,
      ProfileItem menuTerms,
      TextView nameText,
      TextView versionName,
      TextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favoriteStore = favoriteStore;
    this.profileImage = profileImage;
    this.logoutButton = logoutButton;
    this.menuCreditCard = menuCreditCard;
    this.menuInformation = menuInformation;
    this.menuTerms = menuTerms;
    this.nameText = nameText;
    this.versionName = versionName;
    this.footerText = footerText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With parent null, inflation still works, but addView would throw a NullPointerException if
    // attachToParent were true.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.profileBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.profileBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profileFavoriteStore;
      ProfileItem favoriteStore = ViewBindings.findChildViewById(rootView, R.id.profileFavoriteStore);
      if (favoriteStore == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profileImage);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLogoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, R.id.profileLogoutButton);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profileMenuCreditCard;
      ProfileItem menuCreditCard = ViewBindings.findChildViewById(rootView, R.id.profileMenuCreditCard);
      if (menuCreditCard == null) {
        break missingId;
      }

      id = R.id.profileMenuInformation;
      ProfileItem menuInformation = ViewBindings.findChildViewById(rootView, R.id.profileMenuInformation);
      if (menuInformation == null) {
        break missingId;
      }

      id = R.id.profileMenuTerms;
      ProfileItem menuTerms = ViewBindings.findChildViewById(rootView, R.id.profileMenuTerms);
      if (menuTerms == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.profileName);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileVersionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, R.id.profileVersionName);
      if (versionName == null) {
        break missingId;
      }

      // footerText uses the id textView2 as it stands. Renaming that id in the layout without
      // changing it here makes bind throw.
      id = R.id.textView2;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (footerText == null) {
        break missingId;
      }

      // The constructor takes eleven arguments, and several share a type (four ProfileItems and
      // four TextViews). Order mistakes therefore compile but bind the wrong view to a field.
      return new ProfileBinding((FrameLayout) rootView, backButton, favoriteStore, profileImage,
          logoutButton, menuCreditCard, menuInformation, menuTerms, nameText, versionName,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
