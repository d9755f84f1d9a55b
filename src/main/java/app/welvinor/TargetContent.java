package app.welvinor;

import app.delegates.ArgumentDelegate;
import app.ui.binding.WelviNorOverviewBinding2;
import dk.daldevia.normal.model.GamePretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The tap game overview. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class TargetContent extends BaseFragment<Object, WelviNorOverviewBinding2> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TargetContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public TargetContent() {
        super(WelviNorOverviewBinding2::inflate);
    }

    public TargetContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }
}
