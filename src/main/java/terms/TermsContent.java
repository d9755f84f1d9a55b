package terms;

import android.app.Activity;
import android.view.View;

import app.navigation.destination.Destination;
import app.ui.binding.TermsDialogBinding;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;

import extensions.WebViewHelper;

import profile.edit.UserContent;

import ui.BaseFragment;
import ui.BasePresenter;

/**
 * The e-mail terms (the app texts emailTermsPage*). Opened for a valid e-mail on my information,
 * its answer is the marketing consent for that e-mail; opened from the profile overview, both
 * buttons close it.
 */
public final class TermsContent extends BaseFragment<BasePresenter, TermsDialogBinding> {
    public TermsContent() {
        super(TermsDialogBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        setPresenter(new BasePresenter() {
        });
        AppTextResponse texts = PrefsManager.INSTANCE.getAppText();
        getBinding().titleText.setText(texts.getEmailTermsPageTitle());
        WebViewHelper.loadStyledHtml(getBinding().webView, "calibri_18.css", texts.getEmailTermsPageBody());
        getBinding().leftButton.setText(texts.getEmailTermsPageButtonAccept());
        getBinding().rightButton.setText(texts.getEmailTermsPageButtonCancel());
        getBinding().leftButton.setOnClickListener(v -> answer(true));
        getBinding().rightButton.setOnClickListener(v -> answer(false));
        super.onViewCreated(view, activity);
    }

    private void answer(boolean accepted) {
        UserContent profile = UserContent.below(getRouter());
        getPresenter().getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
        if (profile != null) {
            profile.answerEmailTerms(accepted);
        }
    }
}
