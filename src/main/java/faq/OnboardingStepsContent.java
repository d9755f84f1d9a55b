/*
 * One fragment moves between steps by clearing its root and inflating the next step's binding into
 * it. The email field records which step is showing. A successful name save or skip emits
 * nameSaved, which switches to the e-mail step, and server errors appear as a long snackbar. The
 * terms dialog is inflated on top of the e-mail step and is removed by either of its buttons.
 */
package faq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.EmailBinding;
import app.ui.binding.NameBinding;
import app.ui.binding.TermsDialogBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;

import extensions.EditTextUtils;
import extensions.WebViewHelper;

import ui.BaseFragment;

/**
 * The onboarding steps after gender (OnboardingStepsDestination): the name, then the e-mail with its marketing
 * consent in the e-mail terms dialog, then the payment-card step. Each step saves through the
 * user update or is skipped (OnboardingStepsViewModel).
 */
public final class OnboardingStepsContent extends BaseFragment<OnboardingStepsViewModel, ViewBinding> {
    /**
     * Non-null only while the e-mail step is shown; handleBack and the terms buttons rely on it.
     */
    private EmailBinding email;

    public OnboardingStepsContent() {
        super();
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // RETAIN_DETACH keeps the view while the controller is detached, so the current step is
        // still there when the user returns.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setViewModel(new OnboardingStepsViewModel());
        // Both subscriptions last until this fragment's ON_DESTROY.
        getViewModel().getNameSaved()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(saved -> showEmail((ViewGroup) view));
        getViewModel().getServerErrors()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(message -> Snackbar.make(view, message, Snackbar.LENGTH_LONG).show());
        // Shows the name step only after the subscriptions are in place, so no nameSaved emission
        // is missed.
        showName((ViewGroup) view);
        super.onViewCreated(view, activity);
    }

    @Override
    public boolean handleBack() {
        // On the e-mail step, back returns to the name step instead of leaving the screen.
        if (email != null) {
            showName((ViewGroup) getView());
            return true;
        }
        return super.handleBack();
    }

    private void showName(ViewGroup root) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.OnboardingNameScreen.INSTANCE);
        // Clearing email marks the name step as showing, so the next back uses the default
        // handling.
        email = null;
        root.removeAllViews();
        NameBinding name = NameBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        // The text is read at click time; the view model trims it and ignores an empty name.
        name.nameInputButton.setOnClickListener(v -> getViewModel().saveName(EditTextUtils.getText(name.nameInput)));
        name.skipButton.setOnClickListener(v -> getViewModel().skipName());
        name.backButton.setOnClickListener(v -> getViewModel().back());
    }

    private void showEmail(ViewGroup root) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.OnboardingEmailScreen.INSTANCE);
        root.removeAllViews();
        email = EmailBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        email.emailInputButton.setOnClickListener(v -> {
            // Only a valid address opens the terms; for an invalid one the view model posts an
            // error.
            if (getViewModel().checkEmail(EditTextUtils.getText(email.emailInput))) {
                showEmailTerms(root);
            }
        });
        // Skipping the e-mail goes straight to the card step and saves nothing.
        email.skipButton.setOnClickListener(v -> getViewModel().finish());
        email.backButton.setOnClickListener(v -> showName(root));
    }

    /** Accepting sends the address with marketing consent; cancelling clears the address. */
    private void showEmailTerms(ViewGroup root) {
        AppTextResponse texts = PrefsManager.INSTANCE.getAppText();
        // Inflating with attach set to true places the dialog above the e-mail step's views in the
        // same root.
        TermsDialogBinding terms = TermsDialogBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        terms.titleText.setText(texts.getEmailTermsPageTitle());
        // The stylesheet name is resolved against the asset folder that loadStyledHtml uses as its
        // base URL.
        WebViewHelper.loadStyledHtml(terms.webView, "calibri_18.css", texts.getEmailTermsPageBody());
        terms.leftButton.setText(texts.getEmailTermsPageButtonCancel());
        terms.rightButton.setText(texts.getEmailTermsPageButtonAccept());
        terms.leftButton.setOnClickListener(v -> {
            root.removeView(terms.getRoot());
            // Cancelling also empties the field, so the address has to be typed again.
            email.emailInput.setText("");
        });
        terms.rightButton.setOnClickListener(v -> {
            root.removeView(terms.getRoot());
            // Re-reads the field on accept; after a successful save the view model moves on to the
            // card step.
            getViewModel().saveEmail(EditTextUtils.getText(email.emailInput));
        });
    }
}
