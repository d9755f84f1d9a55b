/*
 * Stores the game in the controller's arguments through a delegate, and reads it back when the
 * view is created to track the screen and build the view model. A view model that already exists
 * is kept. start() delivers the board, which configures the scratch view. The scratch view's
 * finish callback asks the view model for the result, which either closes the screen and shows the
 * reward or opens the lost dialog. Every failure posts the same network error message.
 */
package gamedetail;

import android.app.Activity;
import android.view.View;


import app.delegates.ArgumentDelegate;
import app.ui.binding.ScratchGameBinding;



import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.ScratchGamePretty;

import gamedata.GameResult;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * The scratch game: the board the server deals (GameDetailViewModel), scratched cell by cell by the
 * user; a win goes on to the reward, a loss shows the lost dialog.
 */
public final class GameDetailContent extends BaseFragment<GameDetailViewModel, ScratchGameBinding> {
    /**
     * A property reference passed to the delegate with every read and write of the game argument.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameDetailContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    /**
     * Conductor needs a constructor it can call when restoring the controller; the game is then
     * read back from the arguments.
     */
    public GameDetailContent() {
        super(ScratchGameBinding::inflate);
    }

    public GameDetailContent(GamePretty game) {
        this();
        // Writing through the delegate puts the game in the arguments, not in a field.
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        GamePretty game = getGame();
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(game.getTitle()));
        // Keeps an existing view model when the view is created again.
        if (getViewModel() == null) {
            setViewModel(new GameDetailViewModel(game));
        }
        getBinding().backButton.setOnClickListener(v -> closeScreen());
        // scoped ties the subscription to this screen; a failure to load the board goes to
        // showError.
        scoped(getViewModel().start()).subscribe(this::showBoard, this::showError);
        super.onViewCreated(view, activity);
    }

    private void showBoard(ScratchGamePretty board) {
        GamePretty game = getGame();
        // Mask: default background, header and description sizes and colours, ratio and stroke.
        getBinding().scratchGame.configure$default(getBinding().scratchGame,
                new GameResult.SameValue(GameDetailViewModel.WINNING_VALUE, board.getStrikes()), board.getData(), 3,
                R.color.scratch_game_cover, 0, game.getTitle(), 0f, R.font.game_font, 0, game.getDescription(), 0f,
                R.font.game_font, 0, 0d, 0, won -> {
                    // The scratch view passes its win flag as an Object, so it is cast before
                    // finish turns it into whether a reward follows.
                    scoped(getViewModel().finish((Boolean) won)).subscribe(this::showResult, this::showError);
                    return Unit.INSTANCE;
                }, 16 | 64 | 256 | 1024 | 4096 | 8192 | 16384, null);
    }

    private void showResult(boolean rewarded) {
        // When there is no reward, the lost dialog is shown instead, and its close action closes
        // the screen.
        if (rewarded) {
            closeScreen();
            getViewModel().showReward();
        } else {
            GameLostDialog.show(getBinding().getRoot(), getViewModel().getLostImage(), this::closeScreen);
        }
    }

    private void showError(Throwable error) {
        // Failures from the board load and from finishing both end here and show the same network
        // error; the throwable is not inspected.
        getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
    }
}
