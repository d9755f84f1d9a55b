package gameflag;

import app.delegates.ArgumentDelegate;
import dk.daldevia.normal.model.GamePretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A game. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class GameFlagContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameFlagContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameFlagContent.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();

    public GameFlagContent() {
        super();
    }

    public GameFlagContent(GamePretty game, boolean z) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
        zDelegate.writeArgument(this, $$delegatedProperties[1], z);
    }
}
