package tapgamescreen;

import app.navigation.destination.Destination;
import app.welvinor.WelviNorRepository;
import app.welvinor.WelviNorState;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GameEnded;
import dk.daldevia.normal.model.GameEndedState;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.SetGamePlayedWithScoreRequest;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import java.util.List;
import java.util.Random;

import ui.BasePresenter;

import util.RxHelper;

/**
 * One run of the tap game: a target a second for GAME_SECONDS seconds (a product worth the items'
 * points, every fifth second the bonus, and once the voucher when the player has one to catch),
 * the points of the caught ones, then the score to the server and the game's end.
 */
public final class WelviNorViewModel extends BasePresenter {
    static final int GAME_SECONDS = 20;
    private static final int VOUCHER_SECOND = 2;
    private static final int TARGETS_PER_LEVEL = 5;

    private final GamePretty game;
    private final WelviNorState state;
    private final Integer voucherId;
    private final WelviNorRepository repository = new WelviNorRepository();
    private final Random random = new Random();
    private int secondsLeft = GAME_SECONDS;
    private int points;
    private int caught;
    private boolean didCatchVoucher;

    public WelviNorViewModel(GamePretty game, WelviNorState state, Integer voucherId) {
        this.game = game;
        this.state = state;
        this.voucherId = voucherId;
    }

    /** The target of the next second, or null when the time is up. */
    public final Target nextTarget() {
        if (secondsLeft == 0) {
            return null;
        }
        int second = GAME_SECONDS - secondsLeft--;
        if (voucherId != null && second == VOUCHER_SECOND) {
            return new Target(Target.VOUCHER, state.getUnikMan(), 0);
        }
        if (second % TARGETS_PER_LEVEL == TARGETS_PER_LEVEL - 1) {
            return new Target(Target.BONUS, state.getBonusImage(), state.getBonusPoints());
        }
        List<String> images = state.getListOfImages();
        return new Target(Target.PRODUCT, images.isEmpty() ? null : images.get(random.nextInt(images.size())), state.getItemsPoints());
    }

    public final void caught(Target target) {
        points += target.points;
        caught++;
        didCatchVoucher |= target.kind == Target.VOUCHER;
    }

    public final int getPoints() {
        return points;
    }

    public final int getSecondsLeft() {
        return secondsLeft;
    }

    public final int getLevel() {
        return 1 + caught / TARGETS_PER_LEVEL;
    }

    /** A player without a name on the highscores gives one before the score is sent. */
    public final boolean needsName() {
        return state.getMyPlayer().getName() == null;
    }

    public final void submit(String name) {
        int level = getLevel();
        // Nothing in the app makes the request's iv and key; they go empty.
        SetGamePlayedWithScoreRequest request = new SetGamePlayedWithScoreRequest(game.getId(), level, name, points, "", "", didCatchVoucher ? voucherId : null, didCatchVoucher, null);
        DisposableKt.addTo(RxHelper.applySchedulers(repository.requestUpdateScore(request)).subscribe(response -> {
            getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
            getNavigation().onNext(new Destination.GameEndedDestination(game, new GameEndedState(new GameEnded(points, level, didCatchVoucher), voucherId), response.getReward()));
        }, error -> getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null))), getDisposables());
    }

    /** What shows for a second: its kind, its image and the points it is worth. */
    public static final class Target {
        static final int PRODUCT = 0;
        static final int BONUS = 1;
        static final int VOUCHER = 2;

        final int kind;
        final String image;
        final int points;

        Target(int kind, String image, int points) {
            this.kind = kind;
            this.image = image;
            this.points = points;
        }
    }
}
