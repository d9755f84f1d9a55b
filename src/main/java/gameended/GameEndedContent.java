package gameended;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import dk.daldevia.normal.model.GameEndedState;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.GameReward;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The end of a game. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class GameEndedContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "gameEnded", "getGameEnded()Ldk/daldevia/normal/model/GameEndedState;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "reward", "getReward()Ldk/daldevia/normal/model/GameReward;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<GameEndedState> gameEndedDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<GameReward> rewardDelegate = new NullableArgumentDelegate<>();

    public GameEndedContent() {
        super();
    }

    public GameEndedContent(GamePretty game, GameEndedState gameEnded, GameReward reward) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
        gameEndedDelegate.writeArgument(this, $$delegatedProperties[1], gameEnded);
        rewardDelegate.writeArgument(this, $$delegatedProperties[2], reward);
    }
}
