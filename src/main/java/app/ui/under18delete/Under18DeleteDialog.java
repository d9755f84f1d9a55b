/*
 * Dismissible dialog shown to users under 18 that offers to delete their account. It installs a
 * DeleteAccountController and fills the title, body and both button labels from the app text
 * stored in preferences. The left button deletes the account through the controller. The right
 * button navigates on to the code destination without deleting.
 */
package app.ui.under18delete;

import android.app.Activity;
import android.view.View;

import app.ui.binding.DeleteUnder18DialogBinding;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;

import ui.BaseDialogFragment;

public final class Under18DeleteDialog extends BaseDialogFragment {
   public Under18DeleteDialog() {
      super(DeleteUnder18DialogInflater.INSTANCE);
   }

   /**
    * Cast assumes the DeleteAccountController installed in onViewReady is still the current
    * controller.
    */
   private static final void onDeleteClick(Under18DeleteDialog this$0, View it) {
      ((DeleteAccountController)this$0.getController()).deleteAccount();
   }

   private static final void onCancelClick(Under18DeleteDialog this$0, View it) {
      ((DeleteAccountController)this$0.getController()).navigateNext();
   }

   @Override
   public boolean isDismissible() {
      // Returning true lets the user close the dialog without choosing either button.
      return true;
   }

   @Override
   public void onViewReady(View view, Activity activity) {
      // The controller must exist before super.onViewReady and before the click handlers that cast
      // it.
      this.setController(new DeleteAccountController());
      super.onViewReady(view, activity);
      // All four labels come from one stored AppTextResponse, so a change to that response only
      // shows up the next time the view is set up.
      AppTextResponse response = PrefsManager.INSTANCE.getAppText();
      ((DeleteUnder18DialogBinding)this.getBinding()).dialogTitle.setText(response.getBirthdayRequiredPageDeleteDialogTitle());
      ((DeleteUnder18DialogBinding)this.getBinding()).dialogDescription.setText(response.getBirthdayRequiredPageDeleteDialogBody());
      ((DeleteUnder18DialogBinding)this.getBinding()).dialogLeftButton.setText(response.getBirthdayRequiredPageDeleteDialogPrimaryButton());
      ((DeleteUnder18DialogBinding)this.getBinding()).dialogRightButton.setText(response.getBirthdayRequiredPageDeleteDialogSecondaryButton());
      // The final local lets the anonymous listeners below hand this dialog to the static click
      // methods.
      final Under18DeleteDialog dialog = this;
      ((DeleteUnder18DialogBinding)dialog.getBinding()).dialogLeftButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            onDeleteClick(dialog, it);
         }
      });
      ((DeleteUnder18DialogBinding)dialog.getBinding()).dialogRightButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            onCancelClick(dialog, it);
         }
      });
   }
}
