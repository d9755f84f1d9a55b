package gamedetail;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.ScratchGameImage;
import dk.daldevia.normal.model.ScratchGamePretty;
import dk.daldevia.normal.model.ScratchGameResponse;
import dk.daldevia.normal.model.SetGamePlayedRequest;
import dk.daldevia.normal.model.SetGamePlayedResponse;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.WonType;

import gamedata.GameData;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import util.RxHelper;

/**
 * The scratch game's logic. Starting the game fetches its cells from the server and keeps the
 * played id as the pending report (MainActivity sends it as a loss when the app was left mid-game);
 * the end reports the result, clears the pending report and shows the reward of a win.
 */
public final class GameDetailViewModel extends ui.BasePresenter {
    /** Cells on the board, and how many cells of the winning image make a win. */
    static final int CELLS = 9;
    static final int STRIKES = 3;
    /** The value of a cell that shows the winning image. */
    static final int WINNING_VALUE = 1;

    private final GamePretty game;
    private ScratchGameResponse response;

    public GameDetailViewModel(GamePretty game) {
        this.game = game;
    }

    public final Observable<ScratchGamePretty> start() {
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .startScratchGame(PrefsManager.INSTANCE.getAuthToken(), new StartGameRequest(game.getId()))
                .map(started -> {
                    response = started;
                    PrefsManager.INSTANCE.setScratchGameId(started.getGamePlayedId());
                    AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.StartGame(game.getTitle()));
                    return toCells(started);
                }));
    }

    /**
     * The board of a play: STRIKES cells of the winning image when the server says the play wins,
     * one fewer when it loses; the other cells show the other images in turn. Shuffled.
     */
    static ScratchGamePretty toCells(ScratchGameResponse response) {
        List<ScratchGameImage> winning = new ArrayList<>();
        List<ScratchGameImage> others = new ArrayList<>();
        for (ScratchGameImage image : response.getGame().getImages()) {
            (image.getWinRequired() ? winning : others).add(image);
        }
        boolean wins = WonType.valueOf(response.getWonType().toUpperCase(Locale.ROOT)) == WonType.WON;
        int winningCells = wins ? STRIKES : STRIKES - 1;
        List<GameData> cells = new ArrayList<>();
        for (int i = 0; i < CELLS; i++) {
            if (i < winningCells) {
                cells.add(new GameData(winning.get(i % winning.size()).getImage(), 0, WINNING_VALUE));
            } else {
                int other = (i - winningCells) % others.size();
                cells.add(new GameData(others.get(other).getImage(), 0, WINNING_VALUE + 1 + other));
            }
        }
        Collections.shuffle(cells);
        return new ScratchGamePretty(cells, STRIKES);
    }

    /** Reports the result; a win with a reward goes on to the reward, anything else to the lost dialog. */
    public final Observable<Boolean> finish(boolean won) {
        AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.FinishedGame(game.getTitle()));
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .setGamePlayed(PrefsManager.INSTANCE.getAuthToken(), new SetGamePlayedRequest(response.getGamePlayedId(), won)))
                .map((SetGamePlayedResponse played) -> {
                    PrefsManager.INSTANCE.setScratchGameId(0);
                    return won && response.getReward() != null;
                });
    }

    public final void showReward() {
        getNavigation().onNext(new Destination.RewardDestination(response.getReward(), game.getTitle()));
    }

    public final String getLostImage() {
        return response.getLostResultImage().getImage();
    }
}
