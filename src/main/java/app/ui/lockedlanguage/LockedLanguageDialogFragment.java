/*
 * Dialog telling the user their language is locked, with a link-capable body and one OK button. It
 * installs a LockedLanguageController and inflates through LockedLanguageDialogInflater. Pressing
 * OK calls the controller's navigateNext.
 */
package app.ui.lockedlanguage;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.ui.binding.LockedLanguageDialogBinding;

import ui.BaseDialogFragment;

public final class LockedLanguageDialogFragment extends BaseDialogFragment {
   public LockedLanguageDialogFragment() {
      super(LockedLanguageDialogInflater.INSTANCE);
   }

   /**
    * Relies on onViewReady having set a LockedLanguageController; any other controller type would
    * fail the cast.
    */
   private static final void onConfirmClick(LockedLanguageDialogFragment this$0, View it) {
      ((LockedLanguageController)this$0.getController()).navigateNext();
   }

   @Override
   public void onViewReady(View view, Activity activity) {
      // The controller is set before the base setup runs, so it already exists when the base class
      // and the click handler use it.
      this.setController(new LockedLanguageController());
      super.onViewReady(view, activity);
      ((LockedLanguageDialogBinding)this.getBinding()).body.setMovementMethod(LinkMovementMethod.getInstance());
      final LockedLanguageDialogFragment fragment = this;
      ((LockedLanguageDialogBinding)fragment.getBinding()).okButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            onConfirmClick(fragment, it);
         }
      });
   }
}
