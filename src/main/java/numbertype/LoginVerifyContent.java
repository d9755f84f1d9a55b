/*
 * The code screen reads the phone number and the type from its arguments and shows the number.
 * Both the button and the keyboard's action send the number and the typed code to
 * LoginVerifyViewModel. The view model's server errors show as long snackbars on this view, and
 * back is left to the view model.
 */
package numbertype;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.delegates.ArgumentDelegate;
import app.ui.binding.LoginVerifyBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

import extensions.EditTextUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import typepicker.LoginPhoneContent;
import ui.BaseFragment;

/**
 * Entering the log-in code sent to a phone number. A wrong code shows the server's message and the
 * screen stays.
 */
public final class LoginVerifyContent extends BaseFragment<LoginVerifyViewModel, LoginVerifyBinding> {
    /**
     * Property metadata the two argument delegates are given: entry 0 for the number, entry 1 for
     * the type.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginVerifyContent.class, "number", "getNumber()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginVerifyContent.class, "type", "getType()Ltypepicker/LoginPhoneContent/Type;", 0))};
    private final ArgumentDelegate<String> numberDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<LoginPhoneContent.Type> typeDelegate = new ArgumentDelegate<>();

    public LoginVerifyContent() {
        super(LoginVerifyBinding::inflate);
    }

    public LoginVerifyContent(String number, LoginPhoneContent.Type type) {
        this();
        numberDelegate.writeArgument(this, $$delegatedProperties[0], number);
        // Both are written into the screen's arguments, and getNumber reads the number from there
        // on each call.
        typeDelegate.writeArgument(this, $$delegatedProperties[1], type);
    }

    private String getNumber() {
        return numberDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // With RETAIN_DETACH, Conductor keeps this view while the screen is detached, so the typed
        // code survives leaving and returning.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // A new view model is made on each view creation, and the error subscription below goes to
        // this same instance.
        setViewModel(new LoginVerifyViewModel());

        LoginVerifyBinding binding = getBinding();
        binding.cardsDescription.setText(getNumber());
        binding.loginVerifyInputButton.setOnClickListener(v -> getViewModel().verify(getNumber(), EditTextUtils.getText(binding.loginVerifyInput)));
        binding.loginVerifyInput.setOnEditorActionListener((v, actionId, event) -> {
            getViewModel().verify(getNumber(), EditTextUtils.getText(binding.loginVerifyInput));
            // Returning true marks the action as handled; actionId is not checked, so any keyboard
            // action submits the code.
            return true;
        });
        binding.backButton.setOnClickListener(v -> getViewModel().back());
        getViewModel().getServerErrors()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(message -> Snackbar.make(view, message, Snackbar.LENGTH_LONG).show());
        super.onViewCreated(view, activity);
    }
}
