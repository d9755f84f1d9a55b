/*
 * Builds the log-in phone screen: onViewCreated tracks the screen by its Type, installs a new
 * LoginPhoneViewModel, shows the country's calling code and wires the submit and back buttons to
 * that view model. The Type is written through typeDelegate by the one-argument constructor and
 * read back by getType at each use, so one value both picks the tracked screen and goes with the
 * number to login.
 */
package typepicker;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.ui.binding.LoginBinding;

import com.bluelinelabs.conductor.Controller;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.LanguageManager;

import extensions.EditTextUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * Log-in: the phone number after the country's calling code; submit asks the server for a code
 * (LoginPhoneViewModel).
 */
public final class LoginPhoneContent extends BaseFragment<LoginPhoneViewModel, LoginBinding> {
    /** ONBOARDING: reached from the onboarding; DIALOG: from the sign-up / log-in dialog. */
    public enum Type {
        ONBOARDING,
        DIALOG
    }

    /**
     * Index 0 is the reference typeDelegate is handed on every read and write, so the constructor
     * and getType address the same stored "type".
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginPhoneContent.class, "type", "getType()Ltypepicker/LoginPhoneContent$Type;", 0))};
    private final ArgumentDelegate<LoginPhoneContent.Type> typeDelegate = new ArgumentDelegate<>();

    public LoginPhoneContent() {
        super(LoginBinding::inflate);
    }

    public LoginPhoneContent(LoginPhoneContent.Type type) {
        this();
        // this() runs first so the binding inflater is set before the type is stored.
        typeDelegate.writeArgument(this, $$delegatedProperties[0], type);
    }

    private Type getType() {
        return typeDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Every type but ONBOARDING, DIALOG included, is tracked as the plain log-in screen.
        AnalyticsExtensionsKt.trackScreen(getType() == Type.ONBOARDING ? AppScreen.OnboardingLogInScreen.INSTANCE : AppScreen.LogInScreen.INSTANCE);
        // Conductor keeps this view while the screen is detached, so a typed number is still there
        // on return.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setViewModel(new LoginPhoneViewModel());

        LoginBinding binding = getBinding();
        binding.countryCode.setText(LanguageManager.INSTANCE.getCountryCode());
        // An empty input sends "" so the view model's empty check refuses it; otherwise the code
        // is put in front as shown, e.g. "+45" and "12345678" give "+4512345678". Only the input
        // is checked, so the code alone never reaches login.
        binding.phoneButton.setOnClickListener(v -> getViewModel().login(
                EditTextUtils.getText(binding.phoneInput).isEmpty() ? "" : binding.countryCode.getText() + EditTextUtils.getText(binding.phoneInput),
                getType()));
        binding.backButton.setOnClickListener(v -> getViewModel().back());
        super.onViewCreated(view, activity);
    }
}
