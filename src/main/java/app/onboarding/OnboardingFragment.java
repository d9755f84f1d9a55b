/*
 * Shows the onboarding introduction screen, sends its three buttons to OnboardingPresenter, and
 * plays a chained fade sequence. onViewCreated tracks the screen, keeps the view across detach,
 * creates a new presenter and wires the buttons before handing on to the base class.
 * startIntroAnimation fades in the girl view after 800 ms. Each later step starts from the end
 * action of the previous animator, so the girl's bubble, then the man, then the man's bubble run
 * one after another.
 */
package app.onboarding;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;

import extensions.AnimationUtils;

import com.bluelinelabs.conductor.Controller;

import app.ui.binding.ViewIntroductionBinding;

import ui.BaseFragment;

public final class OnboardingFragment extends BaseFragment<OnboardingPresenter, ViewIntroductionBinding> {
    public OnboardingFragment() {
        super(ViewIntroductionInflater.INSTANCE);
    }

    /**
     * Second step: fades out both girl bubble views, but only the bubble text's animator carries
     * the next step. The chain continues when the text fade ends, and a null animator stops the
     * sequence there.
     */
    private static void animateIntroOut(OnboardingFragment fragment, long delay) {
        AnimationUtils.fadeOut$default(fragment.getBinding().introductionGirlBubble,
                0L,
                0L,
                null,
                7,
                null);

        ViewPropertyAnimator fadeOutPropertyAnimator = AnimationUtils.fadeOut$default(fragment.getBinding().introductionGirlBubbleText,
                0L,
                0L,
                null,
                7,
                null);
        if (fadeOutPropertyAnimator != null) {
            fadeOutPropertyAnimator.withEndAction(() -> animateIntroMiddle(fragment, delay));
        }
    }

    /**
     * Mask 6 keeps the passed delay, unlike the 7 used for the fade-outs. The man therefore
     * appears 800 ms after the girl's bubble text finishes.
     */
    private static void animateIntroMiddle(OnboardingFragment fragment, long delay) {
        ViewPropertyAnimator propertyAnimator = AnimationUtils.fadeIn$default(fragment.getBinding().introductionMan,
                delay,
                0L,
                null,
                6,
                null);
        if (propertyAnimator != null) {
            propertyAnimator.withEndAction(() -> animateIntroLast(fragment));
        }
    }

    /**
     * Last step: both man bubble fades run together and nothing is chained after them.
     */
    private static void animateIntroLast(OnboardingFragment fragment) {
        AnimationUtils.fadeOut$default(fragment.getBinding().introductionManBubble,
                0L,
                0L,
                null,
                7,
                null);
        AnimationUtils.fadeOut$default(fragment.getBinding().introductionManBubbleText,
                0L,
                0L,
                null,
                7,
                null);
    }

    private void bindClickListeners() {
        getBinding().introductionLoginButton.setOnClickListener(view -> onLoginClick(view));
        getBinding().introductionSignupButton.setOnClickListener(view -> onSignupClick(view));
        getBinding().skipButton.setOnClickListener(view -> onFinishClick(view));
    }

    private void onLoginClick(View view) {
        getPresenter().openLogin();
    }

    private void onSignupClick(View view) {
        getPresenter().openSignup();
    }

    private void onFinishClick(View view) {
        getPresenter().finishOnboarding();
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.OnboardingIntroductionScreen.INSTANCE);
        // RETAIN_DETACH makes Conductor keep this view while the controller is detached instead of
        // dropping it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);

        // A new presenter is made each time the view is created, and its constructor clears the
        // first-time flag again.
        setPresenter(new OnboardingPresenter());
        bindClickListeners();
        super.onViewCreated(view, activity);
    }

    @Override
    protected void startIntroAnimation() {
        long startDelay = 800L;

        ViewPropertyAnimator introPropertyAnimator = AnimationUtils.fadeInWithDelay$default(getBinding().introductionGirl,
                startDelay,
                0L,
                null,
                6,
                null);
        if (introPropertyAnimator != null) {
            introPropertyAnimator.withEndAction(() -> animateIntroOut(this, startDelay));
        }
    }
}
