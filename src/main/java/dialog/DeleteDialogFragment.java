/*
 * Shows the delete-account confirmation with DialogBrownBinding as its view. On view creation it
 * installs a DeleteAccountController presenter, then fills in texts and click listeners. Its enter
 * animation animates the icon's alpha and applies a fast-out-slow-in curve.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import extensions.AnimationUtils;

import app.ui.binding.DialogBrownBinding;

import dk.daldevia.normal.R;

import app.ui.under18delete.DeleteAccountController;

import ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation dialog on the brown dialog layout. The left button deletes and the right cancels,
 * both through DeleteAccountController.
 */
public final class DeleteDialogFragment extends BaseFragment {
   public DeleteDialogFragment() {
      super(DeleteDialogInflater.INSTANCE);
   }

   /**
    * Sets the icon and every text from resources and wires both buttons; each listener casts
    * getPresenter() to DeleteAccountController when clicked, not when bound.
    */
   private final void bindViews() {
      ((DialogBrownBinding)this.getBinding()).manIcon.setImageResource(R.drawable.male_prompt);
      ((DialogBrownBinding)this.getBinding()).title.setText(R.string.delete_dialog_title);
      ((DialogBrownBinding)this.getBinding()).description.setText(R.string.delete_dialog_description);
      ((DialogBrownBinding)this.getBinding()).leftButton.setText(R.string.delete_dialog_delete_button);
      ((DialogBrownBinding)this.getBinding()).rightButton.setText(R.string.delete_dialog_cancel_button);
      ((DialogBrownBinding)this.getBinding()).leftButton.setOnClickListener(view -> onDeleteClick(this, view));
      ((DialogBrownBinding)this.getBinding()).rightButton.setOnClickListener(view -> onCancelClick(this, view));
   }

   private static final void onDeleteClick(DeleteDialogFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((DeleteAccountController)fragment.getPresenter()).deleteAccount();
   }

   /**
    * Cancel deletes nothing; it only asks the controller to move on with navigateNext.
    */
   private static final void onCancelClick(DeleteDialogFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((DeleteAccountController)fragment.getPresenter()).navigateNext();
   }

   @Override
   public void onViewCreated(View view, Activity activity) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Set first, so the presenter is in place before the listeners are attached and before the
      // base class runs.
      this.setPresenter(new DeleteAccountController());
      this.bindViews();
      super.onViewCreated(view, activity);
   }

   @Override
   protected void playEnterAnimation() {
      ViewPropertyAnimator animator = AnimationUtils.animateAlpha$default(((DialogBrownBinding)this.getBinding()).manIcon, 600L, 0L, null, 6, null);
      // The animation helper may return null, in which case no interpolator is set.
      if (animator != null) {
         animator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
      }

   }
}
