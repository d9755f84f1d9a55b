/*
 * Binds the gender-choice layout: two image buttons, next and skip text buttons, a guideline and
 * two labels. bind checks seven ids in a fixed order and stops at the first one missing, throwing
 * an exception that names it. Because of this, a layout change that drops any of these views fails
 * when bind runs, not later when the view is used. inflate adds the root to the parent only when
 * attachToParent is true, and parent must then be non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class GenderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView femaleButton;

  public final TextView nextButton;

  public final Guideline guideline;

  public final ImageView maleButton;

  public final TextView skipButton;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private GenderBinding(
      ConstraintLayout rootView,
      ImageView femaleButton,
      TextView nextButton,
      Guideline guideline,
      ImageView maleButton,
      TextView skipButton,
      TextView firstLabel,
      TextView secondLabel) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.nextButton = nextButton;
    this.guideline = guideline;
    this.maleButton = maleButton;
    this.skipButton = skipButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GenderBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.female;
      ImageView femaleButton = ViewBindings.findChildViewById(rootView, R.id.female);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.genderNextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, R.id.genderNextButton);
      if (nextButton == null) {
        break missingId;
      }

      // The guideline is required like the other views, so removing it from the layout makes bind
      // throw, even though a Guideline only positions other views and draws nothing.
      id = R.id.guidelineCenter;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guidelineCenter);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.male;
      ImageView maleButton = ViewBindings.findChildViewById(rootView, R.id.male);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);
      if (skipButton == null) {
        break missingId;
      }

      // firstLabel and secondLabel take the ids textView7 and textView8 as they stand. Renaming
      // either id in the layout needs the matching change here, or bind throws.
      id = R.id.textView7;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (secondLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two views of the
      // same type, such as nextButton and skipButton, would still compile but wire the wrong view
      // to each field.
      return new GenderBinding((ConstraintLayout) rootView, femaleButton, nextButton, guideline,
          maleButton, skipButton, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
