/*
 * Gives typed access to the views of the view_app_review_dialog layout: two images, the bubble
 * text, a description, rate and skip buttons, a guideline and a button row. inflate builds the
 * tree and passes the root to bind. bind finds eight children by id, stops at the first absent one
 * and names it in a NullPointerException, and constructs the binding only when all are found.
 * container is not a child but the root itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class AppReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final ImageView man;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child, so any change made
   * through it also affects the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout buttonRow;

  private AppReviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bubble,
      @NonNull TextView bubbleText, @NonNull ImageView man, @NonNull TextView rateButton,
      @NonNull TextView skipButton, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull Guideline guideline,
      @NonNull LinearLayout buttonRow) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleText = bubbleText;
    this.man = man;
    this.rateButton = rateButton;
    this.skipButton = skipButton;
    this.container = container;
    this.description = description;
    this.guideline = guideline;
    this.buttonRow = buttonRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the dialog's own root for bind.
    // attachToParent then adds that root by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_app_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReviewDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appReviewBubble;
      ImageView appReviewBubble = ViewBindings.findChildViewById(rootView, id);
      if (appReviewBubble == null) {
        break missingId;
      }

      id = R.id.appReviewBubbleText;
      TextView appReviewBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (appReviewBubbleText == null) {
        break missingId;
      }

      id = R.id.appReviewDialogMan;
      ImageView appReviewDialogMan = ViewBindings.findChildViewById(rootView, id);
      if (appReviewDialogMan == null) {
        break missingId;
      }

      id = R.id.appReviewDialogRateButton;
      TextView appReviewDialogRateButton = ViewBindings.findChildViewById(rootView, id);
      if (appReviewDialogRateButton == null) {
        break missingId;
      }

      id = R.id.appReviewDialogSkipButton;
      TextView appReviewDialogSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (appReviewDialogSkipButton == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps its previous value, and a failed cast throws
      // ClassCastException rather than the missing-view message. Because the cast sits before the
      // remaining lookups, a wrong root type is reported even when dialogDescription or the later
      // views are absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container. The field names
      // differ from the ids, for example skipButton comes from appReviewDialogSkipButton and
      // guideline from guideline3.
      return new AppReviewDialogBinding((ConstraintLayout) rootView, appReviewBubble,
          appReviewBubbleText, appReviewDialogMan, appReviewDialogRateButton,
          appReviewDialogSkipButton, container, dialogDescription, guideline3, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
