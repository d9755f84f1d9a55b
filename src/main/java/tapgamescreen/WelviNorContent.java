package tapgamescreen;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.ui.binding.WelviNorBinding;
import app.welvinor.TargetContent;
import app.welvinor.WelviNorState;
import dk.daldevia.normal.model.GamePretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The tap game. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class WelviNorContent extends BaseFragment<Object, WelviNorBinding> {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "targetController", "getTargetController()Lapp/welvinor/TargetContent;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "state", "getState()Lapp/welvinor/WelviNorState;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "num", "getNum()Ljava/lang/Integer;", 0))};
    private final ArgumentDelegate<TargetContent> targetControllerDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<WelviNorState> stateDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<Integer> numDelegate = new NullableArgumentDelegate<>();

    public WelviNorContent() {
        super(WelviNorBinding::inflate);
    }

    public WelviNorContent(TargetContent targetController, GamePretty game, WelviNorState state, Integer num) {
        this();
        targetControllerDelegate.writeArgument(this, $$delegatedProperties[0], targetController);
        gameDelegate.writeArgument(this, $$delegatedProperties[1], game);
        stateDelegate.writeArgument(this, $$delegatedProperties[2], state);
        numDelegate.writeArgument(this, $$delegatedProperties[3], num);
    }
}
