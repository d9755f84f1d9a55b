/*
 * Shows the screen for a deleted profile. onViewBound creates a DeletedProfileViewModel, fills the
 * title, HTML body and button label from the stored app texts, and sends the OK button's click
 * stream to the view model's inputs subject as an OkClicked event. The view model then turns those
 * clicks into navigation. Back presses are reported as handled, and the mascot icon slides in once
 * it has been laid out.
 */
package app.birthday;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.BaseController;

import dk.daldevia.normal.customviews.WebViewText;
import app.ui.binding.DeleteUserConfirmationBinding;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;

import app.util.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class DeletedProfileFragment extends BaseController {

    public DeletedProfileFragment() {
        super(DeleteUserConfirmationInflater.INSTANCE);
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    @Override
    public void onViewBound(final View view, final Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Must come before the getViewModel cast below, which assumes a DeletedProfileViewModel.
        setViewModel(new DeletedProfileViewModel());
        super.onViewBound(view, activity);
        final AppTextResponse appText = PrefsManager.INSTANCE.getAppText();
        ((DeleteUserConfirmationBinding) getBinding()).title.setText(appText.getBirthdayInvalidProfileDeletedTitle());
        final WebViewText body = ((DeleteUserConfirmationBinding) getBinding()).body;
        Intrinsics.checkNotNullExpressionValue(body, "body");
        // The body is a WebViewText, so its text is rendered as HTML styled by calibri_18.css
        // rather than set as plain text.
        WebViewText.loadHtmlWithDefaults(body, appText.getBirthdayInvalidProfileDeletedBody(), "calibri_18.css", 0, null, null, 28, null);
        ((DeleteUserConfirmationBinding) getBinding()).okButton.setText(appText.getBirthdayInvalidProfileDeletedButton());
        PublishSubject inputs = ((DeletedProfileViewModel) getViewModel()).getInputs();
        TextView okButton = ((DeleteUserConfirmationBinding) getBinding()).okButton;
        Intrinsics.checkNotNullExpressionValue(okButton, "okButton");
        Observable okClicks = app.view.events.ViewEventsKt.clicks(okButton);
        // Each bind creates a new view model and sends it this one event carrying the button's
        // click stream, and the view model subscribes to that stream itself.
        inputs.onNext(new DeletedProfileViewModel.Event.OkClicked(okClicks));
        // Waiting for layout matters because the start offset is the icon's measured width, which
        // is zero before layout.
        ViewUtils.doOnLayout(((DeleteUserConfirmationBinding) getBinding()).manIcon, new AnimateMascotHandler());
    }

    // Moves the mascot out by its own width, then slides it back in after a delay
    private final class AnimateMascotHandler extends Lambda implements Function1 {
        AnimateMascotHandler() {
            super(1);
        }

        /**
         * Shifts the icon right by its own width, makes it visible, and animates it back to
         * translation 0 after a 2000 ms delay. For example, a 120 px wide icon starts at
         * translationX 120 and ends at 0.
         */
        public final void animateMascot(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ((DeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).manIcon.setTranslationX(((DeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).manIcon.getWidth());
            ImageView uniqueMan = ((DeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).manIcon;
            Intrinsics.checkNotNullExpressionValue(uniqueMan, "uniqueMan");
            ViewUtils.setVisible(uniqueMan);
            ((DeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).manIcon.animate().translationX(0.0f).setStartDelay(2000);
        }

        @Override
        public Object invoke(Object o) {
            animateMascot((View) o);
            return Unit.INSTANCE;
        }
    }


}
