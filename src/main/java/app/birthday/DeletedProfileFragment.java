package app.birthday;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.BaseController;

import dk.daldevia.normal.customviews.WebViewText;
import dk.daldevia.normal.databinding.ViewDeleteUserConfirmationBinding;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;

import app.util.ViewUtils;

import md.Unit;

import yd.Function1;

import zd.Intrinsics;
import zd.Lambda;

public final class DeletedProfileFragment extends BaseController {

    public DeletedProfileFragment() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    @Override
    public void onViewBound(final View view, final Activity activity) {
        Intrinsics.f(view, "view");
        Intrinsics.f(activity, "activity");
        // Must come before the getViewModel cast below, which assumes a DeleteEventsViewModel.
        setViewModel(new DeleteEventsViewModel());
        super.onViewBound(view, activity);
        final AppTextResponse appText = PrefsManager.INSTANCE.getAppTexts();
        ((ViewDeleteUserConfirmationBinding) getBinding()).title.setText(appText.getBirthdayInvalidProfileDeletedTitle());
        final WebViewText body = ((ViewDeleteUserConfirmationBinding) getBinding()).body;
        Intrinsics.e(body, "body");
        // Mask 28 sets bits 4, 8 and 16, so the trailing 0, null and null take their defaults.
        // Only the text and the stylesheet are given.
        WebViewText.setContent$default(body, appText.getBirthdayInvalidProfileDeletedBody(), "calibri_18.css", 0, null, null, 28, null);
        ((ViewDeleteUserConfirmationBinding) getBinding()).okButton.setText(appText.getBirthdayInvalidProfileDeletedButton());
        fd.b_2 inputs = ((DeleteEventsViewModel) getViewModel()).getInputs();
        TextView okButton = ((ViewDeleteUserConfirmationBinding) getBinding()).okButton;
        Intrinsics.e(okButton, "okButton");
        // The OK button's click stream is passed to the view model inside an OkClicked event, and
        // the view model subscribes to it.
        lc.k_2 okClicks = app.view.events.ViewEventsKt.clicks(okButton);
        inputs.g(new DeleteEventsViewModel.Event.OkClicked(okClicks));
        // Runs after layout so that the mascot's width is known; getWidth returns 0 before layout.
        ViewUtils.doOnLayout(((ViewDeleteUserConfirmationBinding) getBinding()).uniqueMan, new AnimateMascotHandler());
    }

    // Moves the mascot out by its own width, then slides it back in after a delay
    private final class AnimateMascotHandler extends Lambda implements Function1 {
        AnimateMascotHandler() {
            super(1);
        }

        public final void animateMascot(View it) {
            Intrinsics.f(it, "it");
            ((ViewDeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).uniqueMan.setTranslationX((float) ((ViewDeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).uniqueMan.getWidth());
            ImageView uniqueMan = ((ViewDeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).uniqueMan;
            Intrinsics.e(uniqueMan, "uniqueMan");
            ViewUtils.setVisible(uniqueMan);
            ((ViewDeleteUserConfirmationBinding) DeletedProfileFragment.this.getBinding()).uniqueMan.animate().translationX(0.0f).setStartDelay(2000);
        }

        @Override
        public Object invoke(Object o) {
            animateMascot((View) o);
            return Unit.INSTANCE;
        }
    }


}
