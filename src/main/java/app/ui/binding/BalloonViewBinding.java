/*
 * Wraps the inflated view_balloon layout so callers reach its child views through typed final
 * fields instead of repeated id lookups. Either inflate creates the layout and passes it to bind,
 * or bind is given a view that already exists. bind resolves every required id, and the private
 * constructor only stores what bind found. The layout holds four numbered groups, each made of a
 * LottieAnimationView, a TextView and an ImageView, plus six plain line views and a
 * ConstraintLayout container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dk.daldevia.normal.R;

public final class BalloonViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's children by id, so it is a different object from the
   * root.
   */
  @NonNull
  public final ConstraintLayout balloonContainer;

  @NonNull
  public final View fifthLine;

  /**
   * Each number from first to fourth has the same three fields, one per view type: a
   * LottieAnimationView, a TextView and an ImageView.
   */
  @NonNull
  public final LottieAnimationView firstBalloonLottie;

  @NonNull
  public final TextView firstBalloonText;

  @NonNull
  public final ImageView firstBalloonViewTab;

  @NonNull
  public final View firstLine;

  @NonNull
  public final LottieAnimationView fourthBalloonLottie;

  @NonNull
  public final TextView fourthBalloonText;

  @NonNull
  public final ImageView fourthBalloonViewTab;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final LottieAnimationView secondBalloonLottie;

  @NonNull
  public final TextView secondBalloonText;

  @NonNull
  public final ImageView secondBalloonViewTab;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View sixthLine;

  @NonNull
  public final LottieAnimationView thirdBalloonLottie;

  @NonNull
  public final TextView thirdBalloonText;

  @NonNull
  public final ImageView thirdBalloonViewTab;

  @NonNull
  public final View thirdLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional and sorted by name, not by number, so a new view must be
   * inserted at the same position here and in the call in bind.
   */
  private BalloonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balloonContainer, @NonNull View fifthLine,
      @NonNull LottieAnimationView firstBalloonLottie, @NonNull TextView firstBalloonText,
      @NonNull ImageView firstBalloonViewTab, @NonNull View firstLine,
      @NonNull LottieAnimationView fourthBalloonLottie, @NonNull TextView fourthBalloonText,
      @NonNull ImageView fourthBalloonViewTab, @NonNull View fourthLine,
      @NonNull LottieAnimationView secondBalloonLottie, @NonNull TextView secondBalloonText,
      @NonNull ImageView secondBalloonViewTab, @NonNull View secondLine, @NonNull View sixthLine,
      @NonNull LottieAnimationView thirdBalloonLottie, @NonNull TextView thirdBalloonText,
      @NonNull ImageView thirdBalloonViewTab, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.balloonContainer = balloonContainer;
    this.fifthLine = fifthLine;
    this.firstBalloonLottie = firstBalloonLottie;
    this.firstBalloonText = firstBalloonText;
    this.firstBalloonViewTab = firstBalloonViewTab;
    this.firstLine = firstLine;
    this.fourthBalloonLottie = fourthBalloonLottie;
    this.fourthBalloonText = fourthBalloonText;
    this.fourthBalloonViewTab = fourthBalloonViewTab;
    this.fourthLine = fourthLine;
    this.secondBalloonLottie = secondBalloonLottie;
    this.secondBalloonText = secondBalloonText;
    this.secondBalloonViewTab = secondBalloonViewTab;
    this.secondLine = secondLine;
    this.sixthLine = sixthLine;
    this.thirdBalloonLottie = thirdBalloonLottie;
    this.thirdBalloonText = thirdBalloonText;
    this.thirdBalloonViewTab = thirdBalloonViewTab;
    this.thirdLine = thirdLine;
  }

  /**
   * Returns the view handed to bind, which is the layout itself and not balloonContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater gets parent only so it can build layout params; attachToRoot is always false.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static BalloonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 19 required ids among rootView's children in a fixed order and stops at the first
   * lookup that returns null.
   */
  @NonNull
  public static BalloonViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failure: each check breaks out of it,
    // skipping all later lookups and the return, and control lands on the throw below.
    missingId: {
      // id is assigned before every lookup so that after a break it still holds the id that
      // failed. Example: if firstBalloonText is absent, the three earlier lookups succeed, id is
      // R.id.firstBalloonText when the break runs, and the remaining 15 lookups never happen.
      id = R.id.balloonContainer;
      ConstraintLayout balloonContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainer == null) {
        break missingId;
      }

      id = R.id.fifthLine;
      View fifthLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthLine == null) {
        break missingId;
      }

      id = R.id.firstBalloonLottie;
      LottieAnimationView firstBalloonLottie = ViewBindings.findChildViewById(rootView, id);
      if (firstBalloonLottie == null) {
        break missingId;
      }

      id = R.id.firstBalloonText;
      TextView firstBalloonText = ViewBindings.findChildViewById(rootView, id);
      if (firstBalloonText == null) {
        break missingId;
      }

      id = R.id.firstBalloonViewTab;
      ImageView firstBalloonViewTab = ViewBindings.findChildViewById(rootView, id);
      if (firstBalloonViewTab == null) {
        break missingId;
      }

      id = R.id.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fourthBalloonLottie;
      LottieAnimationView fourthBalloonLottie = ViewBindings.findChildViewById(rootView, id);
      if (fourthBalloonLottie == null) {
        break missingId;
      }

      id = R.id.fourthBalloonText;
      TextView fourthBalloonText = ViewBindings.findChildViewById(rootView, id);
      if (fourthBalloonText == null) {
        break missingId;
      }

      id = R.id.fourthBalloonViewTab;
      ImageView fourthBalloonViewTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthBalloonViewTab == null) {
        break missingId;
      }

      id = R.id.fourthLine;
      View fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.secondBalloonLottie;
      LottieAnimationView secondBalloonLottie = ViewBindings.findChildViewById(rootView, id);
      if (secondBalloonLottie == null) {
        break missingId;
      }

      id = R.id.secondBalloonText;
      TextView secondBalloonText = ViewBindings.findChildViewById(rootView, id);
      if (secondBalloonText == null) {
        break missingId;
      }

      id = R.id.secondBalloonViewTab;
      ImageView secondBalloonViewTab = ViewBindings.findChildViewById(rootView, id);
      if (secondBalloonViewTab == null) {
        break missingId;
      }

      id = R.id.secondLine;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.sixthLine;
      View sixthLine = ViewBindings.findChildViewById(rootView, id);
      if (sixthLine == null) {
        break missingId;
      }

      id = R.id.thirdBalloonLottie;
      LottieAnimationView thirdBalloonLottie = ViewBindings.findChildViewById(rootView, id);
      if (thirdBalloonLottie == null) {
        break missingId;
      }

      id = R.id.thirdBalloonText;
      TextView thirdBalloonText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBalloonText == null) {
        break missingId;
      }

      id = R.id.thirdBalloonViewTab;
      ImageView thirdBalloonViewTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdBalloonViewTab == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast runs last, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-id error.
      return new BalloonViewBinding((ConstraintLayout) rootView, balloonContainer, fifthLine,
          firstBalloonLottie, firstBalloonText, firstBalloonViewTab, firstLine, fourthBalloonLottie,
          fourthBalloonText, fourthBalloonViewTab, fourthLine, secondBalloonLottie, secondBalloonText, secondBalloonViewTab, secondLine,
          sixthLine, thirdBalloonLottie, thirdBalloonText, thirdBalloonViewTab,
          thirdLine);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
