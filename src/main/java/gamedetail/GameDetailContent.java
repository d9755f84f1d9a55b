package gamedetail;

import app.delegates.ArgumentDelegate;
import dk.daldevia.normal.model.GamePretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A game. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class GameDetailContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameDetailContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public GameDetailContent() {
        super();
    }

    public GameDetailContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }
}
