/*
 * Shows the web game's e-mail transfer terms once the user's profile has loaded, picking the
 * title, HTML body and button text by whether the profile has an address. Without an address it
 * shows an e-mail field. The button validates that entry, then calls accept and closes the screen
 * on success. Any failure, in loading or in accepting, shows the network error message.
 */
package gamerules;

import android.app.Activity;
import android.view.View;


import app.delegates.ArgumentDelegate;
import app.ui.binding.WebGameTermsBinding;
import app.util.ViewUtils;



import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.UserResponse;

import extensions.EditTextUtils;
import extensions.WebViewHelper;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;
import ui.ViewUtilsKt;

/**
 * The web game's terms (the webGameTransferEmailTerms texts): the user shares the e-mail address
 * with the web game, entering one when the profile has none, and goes on to the game.
 */
public final class GameRulesContent extends BaseFragment<GameRulesViewModel, WebGameTermsBinding> {
    /**
     * Property reference that keys the game argument delegate.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameRulesContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    /**
     * Style passed with the terms HTML so the body has no default margin inside the WebView.
     */
    private static final String CSS = "body {margin:0;}";
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public GameRulesContent() {
        super(WebGameTermsBinding::inflate);
    }

    public GameRulesContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(getGame().getTitle()));
        setViewModel(new GameRulesViewModel(getGame()));
        getBinding().backButton.setOnClickListener(v -> closeScreen());
        // The save button stays hidden until the user loads, since its text and whether an address
        // is asked for depend on the profile.
        ViewUtils.setVisible$default(getBinding().saveButton, false, false, 2, null);
        scoped(getViewModel().user()).subscribe(this::showTerms, this::showError);
        super.onViewCreated(view, activity);
    }

    private void showTerms(UserResponse user) {
        WebGameTermsBinding binding = getBinding();
        AppTextResponse texts = PrefsManager.INSTANCE.getAppText();
        // An empty address counts as none, the same as null.
        boolean hasEmail = user.getEmail() != null && !user.getEmail().isEmpty();
        binding.title.setText(hasEmail ? texts.getWebGameTransferEmailTermsTitle() : texts.getWebGameTransferEmailTermsNoEmailTitle());
        WebViewHelper.loadHtml(binding.descriptionWebView, CSS, hasEmail ? texts.getWebGameTransferEmailTermsBody() : texts.getWebGameTransferEmailTermsNoEmailBody());
        binding.emailTitle.setText(texts.getWebGameTransferEmailTermsEmailInputTitle());
        binding.emailEditText.setHint(texts.getWebGameTransferEmailTermsEmailInputPlaceholder());
        ViewUtils.setVisible$default(binding.emailTitle, !hasEmail, false, 2, null);
        ViewUtils.setVisible$default(binding.emailEditText, !hasEmail, false, 2, null);
        binding.saveButton.setText(hasEmail ? texts.getWebGameTransferEmailTermsAcceptButton() : texts.getWebGameTransferEmailTermsAcceptNoEmailButton());
        ViewUtils.setVisible$default(binding.saveButton, true, false, 2, null);
        binding.saveButton.setOnClickListener(v -> {
            // Null means no entry is checked and accept gets no address; otherwise the entry is
            // trimmed first.
            String email = hasEmail ? null : EditTextUtils.getText(binding.emailEditText).trim();
            if (email != null && !ViewUtilsKt.isValidEmail(email)) {
                // An entry of only spaces trims to empty and gets the e-mail-needed message; a
                // non-empty entry that fails isValidEmail gets the general e-mail error. Either
                // way accept is not called.
                getViewModel().getMessages().onNext(new ErrorMessage(email.isEmpty() ? R.string.web_game_email_needed : R.string.email_error, 0L, null, 6, null));
                return;
            }
            // The screen closes only after accept succeeds.
            scoped(getViewModel().accept(email)).subscribe(updated -> closeScreen(), this::showError);
        });
    }

    private void showError(Throwable error) {
        // The cause is not inspected: every failure maps to the same network error message.
        getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
    }
}
