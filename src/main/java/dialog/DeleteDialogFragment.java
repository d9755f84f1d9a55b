package dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import animation.ViewAnimations;

import databinding.ViewDialogBrownBinding;

import dk.daldevia.normal.R;

import presenter.DeleteDialogPresenter;

import ui.BaseFragment;

import zd.k_2;

/**
 * Confirmation dialog on the brown dialog layout. The left button deletes and the right cancels,
 * both through DeleteDialogPresenter.
 */
public final class DeleteDialogFragment extends BaseFragment {
   public DeleteDialogFragment() {
      super(DeleteDialogInflater.INSTANCE);
   }

   private final void bindViews() {
      ((ViewDialogBrownBinding)this.getBinding()).manIcon.setImageResource(R.drawable.male_prompt);
      ((ViewDialogBrownBinding)this.getBinding()).title.setText(R.string.delete_dialog_title);
      ((ViewDialogBrownBinding)this.getBinding()).description.setText(R.string.delete_dialog_description);
      ((ViewDialogBrownBinding)this.getBinding()).leftButton.setText(R.string.delete_dialog_delete_button);
      ((ViewDialogBrownBinding)this.getBinding()).rightButton.setText(R.string.delete_dialog_cancel_button);
      // Listeners fetch the presenter at click time, so it only has to exist before the first
      // click.
      final DeleteDialogFragment fragment = this;
      ((ViewDialogBrownBinding)this.getBinding()).leftButton.setOnClickListener(view -> onDeleteClick(fragment, view));
      ((ViewDialogBrownBinding)this.getBinding()).rightButton.setOnClickListener(view -> onCancelClick(fragment, view));
   }

   private static final void onDeleteClick(DeleteDialogFragment fragment, View view) {
      k_2.f(fragment, "this$0");
      ((DeleteDialogPresenter)fragment.getPresenter()).confirmDelete();
   }

   private static final void onCancelClick(DeleteDialogFragment fragment, View view) {
      k_2.f(fragment, "this$0");
      ((DeleteDialogPresenter)fragment.getPresenter()).cancelDelete();
   }

   @Override
   public void onViewCreated(View view, Activity activity) {
      k_2.f(view, "view");
      k_2.f(activity, "activity");
      // Presenter and views are set up before the base onViewCreated runs.
      this.setPresenter(new DeleteDialogPresenter());
      this.bindViews();
      super.onViewCreated(view, activity);
   }

   @Override
   protected void playEnterAnimation() {
      // Animates the icon's alpha over 600 ms. The helper may return null, so the interpolator is
      // set only when an animator comes back.
      ViewPropertyAnimator animator = ViewAnimations.animateAlpha$default(((ViewDialogBrownBinding)this.getBinding()).manIcon, 600L, 0L, null, 6, null);
      if (animator != null) {
         animator.setInterpolator(new n0.b_2());
      }

   }
}
