/*
 * Hosts the web game. On view creation it builds a fresh GameFlagViewModel, starts a play and
 * loads the returned page URL into a JavaScript-enabled WebView. Both the on-screen back button
 * and the system back go through leave, which reports the play and then closes the screen whether
 * reporting succeeded or failed.
 */
package gameflag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebViewClient;


import app.delegates.ArgumentDelegate;
import app.ui.binding.WebGameBinding;



import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


import ui.BaseFragment;

/**
 * The web game, after its terms were accepted (z): the game's page in the WebView. Leaving it
 * reports the play and closes the game.
 */
public final class GameFlagContent extends BaseFragment<GameFlagViewModel, WebGameBinding> {
    /**
     * Property references that key the argument delegates: index 0 is game and 1 is z.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameFlagContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameFlagContent.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();

    public GameFlagContent() {
        super(WebGameBinding::inflate);
    }

    public GameFlagContent(GamePretty game, boolean z) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
        zDelegate.writeArgument(this, $$delegatedProperties[1], z);
    }

    /**
     * Reads the stored argument on each call rather than caching it.
     */
    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(getGame().getTitle()));
        setViewModel(new GameFlagViewModel(getGame()));
        WebGameBinding binding = getBinding();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.backButton.setOnClickListener(v -> leave());
        // The page loads only once start succeeds. A failed start leaves the WebView empty and
        // shows the network error message.
        scoped(getViewModel().start()).subscribe(binding.webView::loadUrl,
                error -> getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null)));
        super.onViewCreated(view, activity);
    }

    /** The system back leaves as the game's back button does. */
    @Override
    public boolean handleBack() {
        leave();
        // Returning true consumes the back press; the closing happens in leave once finish
        // completes.
        return true;
    }

    private void leave() {
        // Both outcomes close the screen, so a failed report still lets the user out. When the
        // play never started, finish emits false at once without a request.
        scoped(getViewModel().finish()).subscribe(reported -> closeScreen(), error -> closeScreen());
    }
}
