package login;

import app.ui.binding.LoginDialogBinding;
import ui.BaseFragment;

/**
 * The sign-up or log-in dialog. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class LoginContent extends BaseFragment<Object, LoginDialogBinding> {
    public LoginContent() {
        super(LoginDialogBinding::inflate);
    }
}
