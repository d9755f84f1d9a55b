/*
 * Wraps the trophy detail layout, giving typed access to fourteen child views plus the root
 * ConstraintLayout. inflate inflates view_trophy_selected and hands the root to bind. bind
 * resolves every child by id in a fixed order and only then builds the binding through the private
 * constructor. If any id is not found, bind stops there and throws NullPointerException with that
 * id's resource name, so a binding either holds all fourteen views or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class TrophySelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView lockedDate;

  @NonNull
  public final RecyclerView achievementRecycler;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final WebView bodyWebView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockedBody;

  @NonNull
  public final TextView missingAchievements;

  @NonNull
  public final Button overviewButton;

  @NonNull
  public final TextView progress;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the lookup order in bind, which is the sorted order of the id names and puts
   * trophySelecteLockedDate first. Several parameters share a type (TextView, ImageView), so
   * swapping two of them would still compile but would store views under the wrong fields.
   */
  private TrophySelectedBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView lockedDate,
      @NonNull RecyclerView achievementRecycler, @NonNull ImageView backButton,
      @NonNull View background, @NonNull WebView bodyWebView, @NonNull ImageView icon,
      @NonNull ImageView lockIcon, @NonNull TextView lockedBody,
      @NonNull TextView missingAchievements, @NonNull Button overviewButton,
      @NonNull TextView progress, @NonNull NestedScrollView scroll, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.lockedDate = lockedDate;
    this.achievementRecycler = achievementRecycler;
    this.backButton = backButton;
    this.background = background;
    this.bodyWebView = bodyWebView;
    this.icon = icon;
    this.lockIcon = lockIcon;
    this.lockedBody = lockedBody;
    this.missingAchievements = missingAchievements;
    this.overviewButton = overviewButton;
    this.progress = progress;
    this.scroll = scroll;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TrophySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params apply, and it is added by hand
    // only when attachToParent is true. bind then always works on the new root.
    View root = inflater.inflate(R.layout.view_trophy_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophySelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fourteen lookups, only the earliest absent id in this order is reported. For example,
    // if both trophySelectedBody and trophySelectedTitle are absent, only trophySelectedBody
    // appears in the message.
    missingId: {
      id = R.id.trophySelecteLockedDate;
      TextView lockedDate = ViewBindings.findChildViewById(rootView, id);
      if (lockedDate == null) {
        break missingId;
      }

      id = R.id.trophySelectedAchievementRecyclerView;
      RecyclerView achievementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (achievementRecycler == null) {
        break missingId;
      }

      id = R.id.trophySelectedBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.trophySelectedBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.trophySelectedBody;
      // findChildViewById returns its result through a generic type. If the view under
      // trophySelectedBody exists but is not a WebView, this assignment throws ClassCastException
      // rather than the missing-view message.
      WebView bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) {
        break missingId;
      }

      id = R.id.trophySelectedIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.trophySelectedLockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.trophySelectedLockedBody;
      TextView lockedBody = ViewBindings.findChildViewById(rootView, id);
      if (lockedBody == null) {
        break missingId;
      }

      id = R.id.trophySelectedMissingAchievements;
      TextView missingAchievements = ViewBindings.findChildViewById(rootView, id);
      if (missingAchievements == null) {
        break missingId;
      }

      id = R.id.trophySelectedOverviewButton;
      Button overviewButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewButton == null) {
        break missingId;
      }

      id = R.id.trophySelectedProgress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.trophySelectedScroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.trophySelectedSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.trophySelectedTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so an absent child is always
      // reported before a wrong root type.
      return new TrophySelectedBinding((ConstraintLayout) rootView, lockedDate, achievementRecycler,
          backButton, background, bodyWebView, icon, lockIcon, lockedBody, missingAchievements,
          overviewButton, progress, scroll, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
