package support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppReviewDialogBinding;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.ReviewPromptManager;
import kotlin.jvm.functions.Function3;
import ui.BaseFragment;
import ui.ViewUtilsKt;

/**
 * The review prompt the home screen shows when ReviewPromptManager allows it: rating opens the
 * app's store page and marks the prompt answered and the app reviewed; skipping marks it dismissed.
 * Either closes the prompt.
 */
public final class AppReviewContent extends BaseFragment {
    public AppReviewContent() {
        super((Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>) AppReviewDialogBinding::inflate);
    }

    @Override
    public void onViewReady(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.ReviewAppDialogScreen.INSTANCE);
        AppReviewDialogBinding binding = (AppReviewDialogBinding) getBinding();
        binding.rateButton.setOnClickListener(v -> {
            ReviewPromptManager.INSTANCE.markPromptAnswered();
            ReviewPromptManager.INSTANCE.markReviewed();
            ViewUtilsKt.openInBrowser(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            getRouter().popController(this);
        });
        binding.skipButton.setOnClickListener(v -> {
            ReviewPromptManager.INSTANCE.markPromptDismissed();
            getRouter().popController(this);
        });
        super.onViewReady(view, activity);
    }
}
