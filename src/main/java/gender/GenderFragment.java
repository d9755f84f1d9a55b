/*
 * Onboarding screen where the user picks female or male, or skips the step. Button clicks only
 * call the GenderViewModel, which records the choice and emits it on its subject. observeGender
 * receives that emission on the main thread and restyles the screen: it fades the option not
 * chosen and switches the next button's background. onViewReady sets the view model before
 * observeGender and bindClicks read it through getViewModel. onAttach defers afterAttach by 100
 * ms.
 */
package gender;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.GenderBinding;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.Gender;

import extensions.ControllerExtensionsKt;
import extensions.AnimationUtils;

import handler.PostDelay;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import ui.BaseFragment;

import com.bluelinelabs.conductor.Controller;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class GenderFragment extends BaseFragment {
    /**
     * Alpha for the chosen option; the other option fades to deselectedAlpha, and both fades use
     * animationDuration milliseconds.
     */
    private final float selectedAlpha;
    private final float deselectedAlpha;
    private final long animationDuration;

    public GenderFragment() {
        super(GenderBindingInflater.INSTANCE);
        selectedAlpha = 1.0F;
        deselectedAlpha = 0.3F;
        animationDuration = 200L;
    }

    /**
     * Static entry points that the subscriber in observeGender calls with GenderFragment.this,
     * since it runs inside an anonymous inner class.
     */
    public static final void onNoneSelected(GenderFragment fragment) {
        fragment.clearSelection();
    }

    public static final void onFemaleSelected(GenderFragment fragment) {
        fragment.selectFemaleOption();
    }

    public static final void onMaleSelected(GenderFragment fragment) {
        fragment.selectMaleOption();
    }

    // Updates the buttons on every gender change until the view is destroyed.
    private final void observeGender() {
        // observeOn moves delivery to the Android main thread, which the button changes require.
        Observable
                observable = ((GenderViewModel) this.getViewModel()).getGenderSubject().observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(observable, "observeOn(...)");
        Lifecycle.Event
                untilEvent = Lifecycle.Event.ON_DESTROY;
        ObservableSubscribeProxy
                proxy;
        if (untilEvent == null) {
            Object scoped = observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)));
            Intrinsics.checkNotNullExpressionValue(scoped, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(lifecycleOwner)\n      )\n    )\n  }");
            proxy = (ObservableSubscribeProxy) scoped;
        } else {
            // AutoDispose disposes the subscription when the lifecycle reaches ON_DESTROY, so no
            // emission touches the binding after that.
            Object scoped = observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent)));
            Intrinsics.checkNotNullExpressionValue(scoped, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(\n          lifecycleOwner,\n          untilEvent\n        )\n      )\n    )\n  }");
            proxy = (ObservableSubscribeProxy) scoped;
        }

        proxy.subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.onGenderChanged((Gender) value);
            }

            public final void onGenderChanged(Gender gender) {
                // Any gender other than MALE or FEMALE, Gender.NULL included, clears the
                // selection.
                if (gender == Gender.MALE) {
                    onMaleSelected(GenderFragment.this);
                } else if (gender == Gender.FEMALE) {
                    onFemaleSelected(GenderFragment.this);
                } else {
                    onNoneSelected(GenderFragment.this);
                }
            }
        });
 }

    private final void clearSelection() {
        ((GenderBinding) this.getBinding()).nextButton.setBackgroundResource(R.drawable.bg_rounded_turquoise_deselected);
        // With no choice, the next button gets the deselected background and both options fade to
        // deselectedAlpha.
        animateFemaleOption(false);
        animateMaleOption(false);
    }

    private final void animateFemaleOption(boolean selected) {
        float alpha = selected ? selectedAlpha : deselectedAlpha;
        AnimationUtils.animateAlpha$default(((GenderBinding) this.getBinding()).femaleButton, alpha, animationDuration, 0L, null, 12, null);
    }

    private final void animateMaleOption(boolean selected) {
        float alpha = selected ? selectedAlpha : deselectedAlpha;
        AnimationUtils.animateAlpha$default(((GenderBinding) this.getBinding()).maleButton, alpha, animationDuration, 0L, null, 12, null);
    }

    private final void selectFemaleOption() {
        ((GenderBinding) this.getBinding()).nextButton.setBackgroundResource(R.drawable.bg_rounded_turquoise);
        animateFemaleOption(true);
        animateMaleOption(false);
    }

    private final void selectMaleOption() {
        ((GenderBinding) this.getBinding()).nextButton.setBackgroundResource(R.drawable.bg_rounded_turquoise);
        animateMaleOption(true);
        animateFemaleOption(false);
    }

    private final void bindClicks() {
        ((GenderBinding) this.getBinding()).femaleButton.setOnClickListener((view) -> {onFemaleClicked(GenderFragment.this, view);});
        ((GenderBinding) this.getBinding()).maleButton.setOnClickListener((view) -> {onMaleClicked(GenderFragment.this, view);});
        ((GenderBinding) this.getBinding()).nextButton.setOnClickListener((view) -> {onNextClicked(GenderFragment.this, view);});
        ((GenderBinding) this.getBinding()).skipButton.setOnClickListener((view) -> {onSkipClicked(GenderFragment.this, view);});
    }

    private static final void onFemaleClicked(GenderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((GenderViewModel) fragment.getViewModel()).selectFemale();
    }

    private static final void onMaleClicked(GenderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((GenderViewModel) fragment.getViewModel()).selectMale();
    }

    private static final void onNextClicked(GenderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((GenderViewModel) fragment.getViewModel()).proceed();
    }

    private static final void onSkipClicked(GenderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((GenderViewModel) fragment.getViewModel()).skip();
    }

    @Override
    public void onViewReady(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsExtensionsKt.trackScreen(AppScreen.OnboardingGenderScreen.INSTANCE);
        // RETAIN_DETACH keeps the view when the controller detaches instead of rebuilding it on
        // the next attach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Each call creates a fresh view model with no selection.
        setViewModel(new GenderViewModel());
        this.observeGender();
        this.bindClicks();
        // The base class runs last, after the subscription and click listeners are in place.
        super.onViewReady(view, activity);
    }

    @Override
    protected void onAttach(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAttach(view);
        // A Handler built without a Looper uses the current thread's one, here the thread running
        // onAttach.
        Handler handler = new Handler();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                ControllerExtensionsKt.afterAttach(GenderFragment.this);
            }
        };
        // afterAttach runs 100 ms after onAttach, not during it.
        handler.postDelayed(task, 100L);
        new PostDelay(handler, task);
    }
}
