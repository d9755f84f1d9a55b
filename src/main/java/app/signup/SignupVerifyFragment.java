/*
 * Shows the verification-code step of sign-up. The fragment holds the phone number and an optional
 * birth date as arguments, creates its SignupVerifyViewModel in onViewCreated, and wires the code
 * input and buttons to it. Each text change or checkbox change recomputes whether submit is
 * enabled. The view model publishes that value on a relay, and the fragment observes it to swap
 * the submit button background. Submitting by button or by keyboard action calls verify with the
 * stored arguments, and the back button asks the view model to navigate to the code destination.
 */
package app.signup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.binding.SignupVerifyBinding;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.NormalCheckbox;

import extensions.EditTextUtils;
import extensions.TextWatcherKt;
import app.util.ViewUtils;

import handler.PostDelay;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseSignupFragment;

public final class SignupVerifyFragment extends BaseSignupFragment<SignupVerifyViewModel, SignupVerifyBinding> implements NormalCheckbox.OnCheckChangedListener {
    /**
     * Property references used by the accessors below: index 0 is phoneNumber and index 1 is
     * selectedBirthDate. The delegates receive them together with this fragment.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignupVerifyFragment.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignupVerifyFragment.class, "selectedBirthDate", "getSelectedBirthDate()Ljava/util/Date;", 0))};
    private final ArgumentDelegate<String> phoneNumberDelegate = new ArgumentDelegate<>();
    /**
     * The birth date uses the nullable delegate because it is optional. verify passes it through,
     * and the view model saves it only when it is non-null.
     */
    private final NullableArgumentDelegate<Date> birthDateDelegate = new NullableArgumentDelegate<>();

    /**
     * Chains to the no-argument constructor so the binding inflater is set, then writes both
     * values through the argument delegates.
     */
    public SignupVerifyFragment(String phoneNumber, Date selectedBirthDate) {
        this();

        setPhoneNumber(phoneNumber);
        setSelectedBirthDate(selectedBirthDate);
    }

    public SignupVerifyFragment() {
        super(VerifyBindingInflater.INSTANCE);
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // The isChecked value is ignored; submit state is recomputed from the current input text
        // alone.
        getViewModel().updateSubmitEnabled(EditTextUtils.getText(getBinding().signupVerifyInput));
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // The view model must exist first, because observeSubmitEnabled reads its relay
        // immediately and the listeners call it later. super.onViewCreated runs only after this
        // wiring.
        setViewModel(new SignupVerifyViewModel());

        setupListeners();
        observeSubmitEnabled();

        super.onViewCreated(view, activity);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // Focuses the code input 100 ms after the view is ready. The keyboard is opened only while
        // getActivity() is non-null.
        Handler handler = new Handler();
        Runnable focusInput = () -> {
            getBinding().signupVerifyInput.requestFocus();
            Activity activity = getActivity();
            if (activity != null) ViewUtils.showKeyboard(getBinding().signupVerifyInput); // show keyboard
        };
        handler.postDelayed(focusInput, 100L);
        new PostDelay(handler, focusInput);
    }

    private void observeSubmitEnabled() {
        Observable<Boolean> observable = getViewModel().getSubmitEnabledRelay();
        // Values are delivered on the main thread because the subscriber changes view backgrounds.
        observable = observable.observeOn(AndroidSchedulers.mainThread());

        // AutoDispose ends the subscription at ON_DESTROY, so the relay stops touching the binding
        // after that event.
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
        ObservableSubscribeProxy<Boolean> proxy = untilEvent == null ?
                observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))) :
                observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent)));

        proxy.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) {
                // For example, empty input emits false and shows the deselected background. Only
                // the background changes here; the click listener below does not read this value.
                if (enabled) {
                    getBinding().signupVerifyInputButton.setBackgroundResource(R.drawable.bg_rounded_bottom_turquoise);
                } else {
                    getBinding().signupVerifyInputButton.setBackgroundResource(R.drawable.bg_rounded_bottom_turquoise_deselected);
                }
            }
        });
    }

    private void setupListeners() {
        EditText verifyInput = getBinding().signupVerifyInput;

        // Every text change recomputes the flag from the full input text; for example, typing "1"
        // into an empty field emits true.
        TextWatcherKt.addTextChangedListener(verifyInput, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                SignupVerifyViewModel viewModel = getViewModel();
                viewModel.updateSubmitEnabled(EditTextUtils.getText(getBinding().signupVerifyInput));
                return Unit.INSTANCE;
            }
        });

        // The button click and the keyboard editor action make the same verify call with the phone
        // argument, the current input text and the optional birth date.
        getBinding().signupVerifyInputButton.setOnClickListener((view) -> {
            String phoneNumber = getPhoneNumber();
            String verifyCode = EditTextUtils.getText(getBinding().signupVerifyInput);

            getViewModel().verify(phoneNumber, verifyCode, getSelectedBirthDate());
        });

        getBinding().signupVerifyInput.setOnEditorActionListener((view, actionId, event) -> {
            String phoneNumber = getPhoneNumber();
            String verifyCode = EditTextUtils.getText(getBinding().signupVerifyInput);

            getViewModel().verify(phoneNumber, verifyCode, getSelectedBirthDate());
            // Returning true marks every editor action as handled, whatever its actionId.
            return true;
        });

        getBinding().backButton.setOnClickListener((view) -> {
            // Through the view model's navigation stream, this leads to the code destination.
            getViewModel().requestResendCode();
        });
    }

    private String getPhoneNumber() {
        // Reads and writes go through the delegate with the matching property reference from
        // $$delegatedProperties.
        return phoneNumberDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    private void setPhoneNumber(String newValue) {
        phoneNumberDelegate.writeArgument(this, $$delegatedProperties[0], newValue);
    }

    private Date getSelectedBirthDate() {
        return birthDateDelegate.readArgument(this, $$delegatedProperties[1]);
    }

    private void setSelectedBirthDate(Date newValue) {
        birthDateDelegate.writeArgument(this, $$delegatedProperties[1], newValue);
    }
}
