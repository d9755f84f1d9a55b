/*
 * Wraps the inflated home screen layout, whose root must be a ConstraintLayout, in an object
 * holding a typed reference to each required child, so callers do not repeat id lookups. inflate
 * builds the tree from R.layout.view_home, optionally attaches it to a parent, and hands the root
 * to bind; bind can also be called on a tree inflated elsewhere. bind resolves the ids one after
 * another and stops at the first one absent, throwing a NullPointerException that names it. Only
 * when every lookup succeeds does it call the private constructor, which just stores the
 * references in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import dk.daldevia.normal.R;
import dk.daldevia.normal.screens.home.balloons.BalloonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class HomeViewBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; kept private, while rootLayout exposes the
   * same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child whose id is R.id.ballonView, spelled that way in the lookup; the field
   * carries the other spelling.
   */
  @NonNull
  public final BalloonView balloonView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView gamesBadgeCount;

  @NonNull
  public final LinearLayout gamesBadgeContainer;

  @NonNull
  public final LinearLayout gamesContainer;

  @NonNull
  public final Space gamesFlagOffset;

  @NonNull
  public final Space gamesOffsetRight;

  @NonNull
  public final LinearLayout giftsBadgeContainer;

  @NonNull
  public final TextView giftsBadgeCount;

  @NonNull
  public final LinearLayout giftsContainer;

  @NonNull
  public final Space giftsFlagOffset;

  @NonNull
  public final Space giftsOffsetRight;

  @NonNull
  public final Space giftsOffsetTop;

  @NonNull
  public final TextView homeAddBankCard;

  @NonNull
  public final ImageView homeBackgroundImage;

  /**
   * Holds a nested binding over the homeCamera child rather than the view itself, so its own
   * children are reached through this object.
   */
  @NonNull
  public final AddCardScanBinding homeCamera;

  @NonNull
  public final TextView homeCardBody;

  @NonNull
  public final TextView homeCardTitle;

  @NonNull
  public final ConstraintLayout homeClouds;

  @NonNull
  public final ConstraintLayout homeLock;

  @NonNull
  public final ImageView homeProfile;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View homeProfileButton;

  @NonNull
  public final TextView homeProfileText;

  @NonNull
  public final LinearLayout newsBadgeContainer;

  @NonNull
  public final TextView newsBadgeCount;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final Space newsFlagOffset;

  @NonNull
  public final Space newsLeftOffset;

  @NonNull
  public final Space newsTopOffset;

  @NonNull
  public final TextView profileBadgeCount;

  @NonNull
  public final LinearLayout profileBadgeContainer;

  @NonNull
  public final Space profileFlagOffset;

  @NonNull
  public final Space profileLeftOffset;

  @NonNull
  public final Space profileOffsetTop;

  @NonNull
  public final LinearLayout receiptContainer;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout trophySelectedContainer;

  /**
   * Many parameters share a type (Space, TextView, LinearLayout, ConstraintLayout), so the
   * compiler cannot catch two swapped arguments; bind's call must list them in exactly this order,
   * including rootLayout placed between homeClouds and homeLock.
   */
  private HomeViewBinding(@NonNull ConstraintLayout rootView, @NonNull BalloonView ballonView,
      @NonNull Guideline centerGuideline, @NonNull TextView gamesBadgeCount,
      @NonNull LinearLayout gamesBadgeContainer, @NonNull LinearLayout gamesContainer,
      @NonNull Space gamesFlagOffset, @NonNull Space gamesOffsetRight,
      @NonNull LinearLayout giftsBadgeContainer, @NonNull TextView giftsBadgeCount,
      @NonNull LinearLayout giftsContainer, @NonNull Space giftsFlagOffset,
      @NonNull Space giftsOffsetRight, @NonNull Space giftsOffsetTop,
      @NonNull TextView homeAddBankCard, @NonNull ImageView homeBackgroundImage,
      @NonNull AddCardScanBinding homeCamera, @NonNull TextView homeCardBody,
      @NonNull TextView homeCardTitle, @NonNull ConstraintLayout homeClouds,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout homeLock,
      @NonNull ImageView homeProfile, @NonNull View homeProfileButton,
      @NonNull TextView homeProfileText, @NonNull LinearLayout newsBadgeContainer,
      @NonNull TextView newsBadgeCount, @NonNull LinearLayout newsContainer,
      @NonNull Space newsFlagOffset, @NonNull Space newsLeftOffset, @NonNull Space newsTopOffset,
      @NonNull TextView profileBadgeCount, @NonNull LinearLayout profileBadgeContainer,
      @NonNull Space profileFlagOffset, @NonNull Space profileLeftOffset,
      @NonNull Space profileOffsetTop, @NonNull LinearLayout receiptContainer,
      @NonNull ConstraintLayout trophySelectedContainer) {
    this.rootView = rootView;
    // The parameter named ballonView lands in the field balloonView.
    this.balloonView = ballonView;
    this.centerGuideline = centerGuideline;
    this.gamesBadgeCount = gamesBadgeCount;
    this.gamesBadgeContainer = gamesBadgeContainer;
    this.gamesContainer = gamesContainer;
    this.gamesFlagOffset = gamesFlagOffset;
    this.gamesOffsetRight = gamesOffsetRight;
    this.giftsBadgeContainer = giftsBadgeContainer;
    this.giftsBadgeCount = giftsBadgeCount;
    this.giftsContainer = giftsContainer;
    this.giftsFlagOffset = giftsFlagOffset;
    this.giftsOffsetRight = giftsOffsetRight;
    this.giftsOffsetTop = giftsOffsetTop;
    this.homeAddBankCard = homeAddBankCard;
    this.homeBackgroundImage = homeBackgroundImage;
    this.homeCamera = homeCamera;
    this.homeCardBody = homeCardBody;
    this.homeCardTitle = homeCardTitle;
    this.homeClouds = homeClouds;
    this.rootLayout = rootLayout;
    this.homeLock = homeLock;
    this.homeProfile = homeProfile;
    this.homeProfileButton = homeProfileButton;
    this.homeProfileText = homeProfileText;
    this.newsBadgeContainer = newsBadgeContainer;
    this.newsBadgeCount = newsBadgeCount;
    this.newsContainer = newsContainer;
    this.newsFlagOffset = newsFlagOffset;
    this.newsLeftOffset = newsLeftOffset;
    this.newsTopOffset = newsTopOffset;
    this.profileBadgeCount = profileBadgeCount;
    this.profileBadgeContainer = profileBadgeContainer;
    this.profileFlagOffset = profileFlagOffset;
    this.profileLeftOffset = profileLeftOffset;
    this.profileOffsetTop = profileOffsetTop;
    this.receiptContainer = receiptContainer;
    this.trophySelectedContainer = trophySelectedContainer;
  }

  /**
   * Returns the ConstraintLayout type rather than View, narrowing the ViewBinding contract so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the new root, so it must then be
   * non-null.
   */
  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself; the parent, when given,
    // only supplies layout params for the root's layout attributes, and with a null parent those
    // attributes are not resolved against any container.
    View root = inflater.inflate(R.layout.view_home, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // while inflate still returns the new root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is passed to bind, so a layout missing any required id fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing every required id, or this
   * throws; on success each child found is stored once and never looked up again.
   */
  @NonNull
  public static HomeViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block to the code after it, so the error
    // message is built in one place; the block itself can only end through the return.
    missingId: {
      id = R.id.ballonView;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when the
      // id is absent, and the result is typed by the variable it is assigned to, so a view of
      // another class under the same id fails at runtime.
      BalloonView ballonView = ViewBindings.findChildViewById(rootView, R.id.ballonView);
      if (ballonView == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R.id.centerGuideline);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.gamesBadgeCount;
      TextView gamesBadgeCount = ViewBindings.findChildViewById(rootView, R.id.gamesBadgeCount);
      if (gamesBadgeCount == null) {
        break missingId;
      }

      id = R.id.gamesBagdeContainer;
      // The lookup uses the id gamesBagdeContainer, spelled this way, so the layout must declare
      // that exact id while the field is gamesBadgeContainer.
      LinearLayout gamesBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.gamesBagdeContainer);
      if (gamesBadgeContainer == null) {
        break missingId;
      }

      id = R.id.gamesContainer;
      LinearLayout gamesContainer = ViewBindings.findChildViewById(rootView, R.id.gamesContainer);
      if (gamesContainer == null) {
        break missingId;
      }

      id = R.id.gamesFlagOffset;
      Space gamesFlagOffset = ViewBindings.findChildViewById(rootView, R.id.gamesFlagOffset);
      if (gamesFlagOffset == null) {
        break missingId;
      }

      id = R.id.gamesOffsetRight;
      Space gamesOffsetRight = ViewBindings.findChildViewById(rootView, R.id.gamesOffsetRight);
      if (gamesOffsetRight == null) {
        break missingId;
      }

      id = R.id.giftsBadgeContainer;
      LinearLayout giftsBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.giftsBadgeContainer);
      if (giftsBadgeContainer == null) {
        break missingId;
      }

      id = R.id.giftsBadgeCount;
      TextView giftsBadgeCount = ViewBindings.findChildViewById(rootView, R.id.giftsBadgeCount);
      if (giftsBadgeCount == null) {
        break missingId;
      }

      id = R.id.giftsContainer;
      LinearLayout giftsContainer = ViewBindings.findChildViewById(rootView, R.id.giftsContainer);
      if (giftsContainer == null) {
        break missingId;
      }

      id = R.id.giftsFlagOffset;
      Space giftsFlagOffset = ViewBindings.findChildViewById(rootView, R.id.giftsFlagOffset);
      if (giftsFlagOffset == null) {
        break missingId;
      }

      id = R.id.giftsOffsetRight;
      Space giftsOffsetRight = ViewBindings.findChildViewById(rootView, R.id.giftsOffsetRight);
      if (giftsOffsetRight == null) {
        break missingId;
      }

      id = R.id.giftsOffsetTop;
      Space giftsOffsetTop = ViewBindings.findChildViewById(rootView, R.id.giftsOffsetTop);
      if (giftsOffsetTop == null) {
        break missingId;
      }

      id = R.id.homeAddBankCard;
      TextView homeAddBankCard = ViewBindings.findChildViewById(rootView, R.id.homeAddBankCard);
      if (homeAddBankCard == null) {
        break missingId;
      }

      id = R.id.homeBackgroundImage;
      ImageView homeBackgroundImage = ViewBindings.findChildViewById(rootView, R.id.homeBackgroundImage);
      if (homeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.homeCamera;
      // Looked up as a plain View because it is then handed whole to AddCardScanBinding.bind
      // rather than stored directly.
      View homeCamera = ViewBindings.findChildViewById(rootView, R.id.homeCamera);
      if (homeCamera == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view;
      // failures inside it come from that binding, not from this method's missingId path.
      AddCardScanBinding homeCamera1 = AddCardScanBinding.bind(homeCamera);

      id = R.id.homeCardBody;
      TextView homeCardBody = ViewBindings.findChildViewById(rootView, R.id.homeCardBody);
      if (homeCardBody == null) {
        break missingId;
      }

      id = R.id.homeCardTitle;
      TextView homeCardTitle = ViewBindings.findChildViewById(rootView, R.id.homeCardTitle);
      if (homeCardTitle == null) {
        break missingId;
      }

      id = R.id.homeClouds;
      ConstraintLayout homeClouds = ViewBindings.findChildViewById(rootView, R.id.homeClouds);
      if (homeClouds == null) {
        break missingId;
      }

      // No id is assigned before this cast, so if the root is not a ConstraintLayout a
      // ClassCastException is thrown here rather than the missing-view exception, and only after
      // the earlier lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.homeLock;
      ConstraintLayout homeLock = ViewBindings.findChildViewById(rootView, R.id.homeLock);
      if (homeLock == null) {
        break missingId;
      }

      id = R.id.homeProfile;
      ImageView homeProfile = ViewBindings.findChildViewById(rootView, R.id.homeProfile);
      if (homeProfile == null) {
        break missingId;
      }

      id = R.id.homeProfileButton;
      View homeProfileButton = ViewBindings.findChildViewById(rootView, R.id.homeProfileButton);
      if (homeProfileButton == null) {
        break missingId;
      }

      id = R.id.homeProfileText;
      TextView homeProfileText = ViewBindings.findChildViewById(rootView, R.id.homeProfileText);
      if (homeProfileText == null) {
        break missingId;
      }

      id = R.id.newsBadgeContainer;
      LinearLayout newsBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.newsBadgeContainer);
      if (newsBadgeContainer == null) {
        break missingId;
      }

      id = R.id.newsBadgeCount;
      TextView newsBadgeCount = ViewBindings.findChildViewById(rootView, R.id.newsBadgeCount);
      if (newsBadgeCount == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, R.id.newsContainer);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.newsFlagOffset;
      Space newsFlagOffset = ViewBindings.findChildViewById(rootView, R.id.newsFlagOffset);
      if (newsFlagOffset == null) {
        break missingId;
      }

      id = R.id.newsLeftOffset;
      Space newsLeftOffset = ViewBindings.findChildViewById(rootView, R.id.newsLeftOffset);
      if (newsLeftOffset == null) {
        break missingId;
      }

      id = R.id.newsTopOffset;
      Space newsTopOffset = ViewBindings.findChildViewById(rootView, R.id.newsTopOffset);
      if (newsTopOffset == null) {
        break missingId;
      }

      id = R.id.profileBadgeCount;
      TextView profileBadgeCount = ViewBindings.findChildViewById(rootView, R.id.profileBadgeCount);
      if (profileBadgeCount == null) {
        break missingId;
      }

      // Uses the id profileBagdeContainer as spelled; the field receiving it is
      // profileBadgeContainer.
      id = R.id.profileBagdeContainer;
      LinearLayout profileBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.profileBagdeContainer);
      if (profileBadgeContainer == null) {
        break missingId;
      }

      id = R.id.profileFlagOffset;
      Space profileFlagOffset = ViewBindings.findChildViewById(rootView, R.id.profileFlagOffset);
      if (profileFlagOffset == null) {
        break missingId;
      }

      id = R.id.profileLeftOffset;
      Space profileLeftOffset = ViewBindings.findChildViewById(rootView, R.id.profileLeftOffset);
      if (profileLeftOffset == null) {
        break missingId;
      }

      id = R.id.profileOffsetTop;
      Space profileOffsetTop = ViewBindings.findChildViewById(rootView, R.id.profileOffsetTop);
      if (profileOffsetTop == null) {
        break missingId;
      }

      id = R.id.receiptContainer;
      LinearLayout receiptContainer = ViewBindings.findChildViewById(rootView, R.id.receiptContainer);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.trophySelectedContainer;
      ConstraintLayout trophySelectedContainer = ViewBindings.findChildViewById(rootView, R.id.trophySelectedContainer);
      if (trophySelectedContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast a second time for the rootView
      // parameter, and the same object also fills rootLayout.
      return new HomeViewBinding((ConstraintLayout) rootView, ballonView, centerGuideline,
          gamesBadgeCount, gamesBadgeContainer, gamesContainer, gamesFlagOffset, gamesOffsetRight,
          giftsBadgeContainer, giftsBadgeCount, giftsContainer, giftsFlagOffset, giftsOffsetRight,
          giftsOffsetTop, homeAddBankCard, homeBackgroundImage, homeCamera1, homeCardBody,
          homeCardTitle, homeClouds, rootLayout, homeLock, homeProfile, homeProfileButton,
          homeProfileText, newsBadgeContainer, newsBadgeCount, newsContainer, newsFlagOffset,
          newsLeftOffset, newsTopOffset, profileBadgeCount, profileBadgeContainer, profileFlagOffset,
          profileLeftOffset, profileOffsetTop, receiptContainer, trophySelectedContainer);
    }
    // Reached only through a break, so id holds the one lookup that just failed; getResourceName
    // turns it into package:type/entry form, for example the entry homeLock when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a custom type, so callers catching failures from bind or inflate
    // must catch that class; only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
