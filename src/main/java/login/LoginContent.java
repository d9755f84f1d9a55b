package login;

import android.app.Activity;
import android.view.View;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.LoginDialogBinding;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;

import typepicker.LoginPhoneContent;
import typeselect.SignupPhoneContent;
import ui.BaseFragment;

/**
 * The dialog that asks a guest to create a user or log in (where a part of the app needs an
 * account); each button leads on to its flow, close leaves the dialog.
 */
public final class LoginContent extends BaseFragment<Object, LoginDialogBinding> {
    public LoginContent() {
        super(LoginDialogBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.SignUpLogInDialogScreen.INSTANCE);
        getBinding().createUserButton.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.SignupPhoneDestination(SignupPhoneContent.Type.DIALOG, true)));
        getBinding().loginButton.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.LoginPhoneDestination(LoginPhoneContent.Type.DIALOG, true)));
        getBinding().closeButton.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null)));
        super.onViewCreated(view, activity);
    }
}
