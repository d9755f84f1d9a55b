/*
 * Shows the QR game's title, description and background image, and wires the back and start
 * buttons. The view model is kept across view recreations, so its subscription to CameraDialog's
 * result survives. The start button hands the view model the activity for the permission check.
 */
package gameinfo;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.ui.binding.QrCodeGameBinding;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.GamePretty;
import extensions.ImageLoader;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The QR game's intro: its title and description, back, and start (the camera, then the scanner).
 */
public final class GameInfoContent extends BaseFragment<GameInfoViewModel, QrCodeGameBinding> {
    /**
     * Property reference that keys the game argument delegate; getGame reads with the same index.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameInfoContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public GameInfoContent() {
        super(QrCodeGameBinding::inflate);
    }

    public GameInfoContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        GamePretty game = getGame();
        // One view model for the screen's life: it listens for CameraDialog's answer.
        if (getViewModel() == null) {
            setViewModel(new GameInfoViewModel(game));
        }
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(game.getTitle()));
        QrCodeGameBinding binding = getBinding();
        binding.qrGameTitle.setText(game.getTitle());
        binding.qrGameDescription.setText(game.getDescription());
        ImageLoader.loadImage(binding.backgroundImage, game.getImageUrl(), false, null, null, 14, null);
        // Back removes only this controller from the router.
        binding.qrCodeGameBackButton.setOnClickListener(v -> getRouter().popController(this));
        // The activity is passed as the Context that GameInfoViewModel.start uses to check the
        // camera permission.
        binding.qrCodeStartGameButton.setOnClickListener(v -> getViewModel().start(activity));
        super.onViewCreated(view, activity);
    }
}
