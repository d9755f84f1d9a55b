package reward;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import dk.daldevia.normal.model.GameReward;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A game reward. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class RewardContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RewardContent.class, "reward", "getReward()Ldk/daldevia/normal/model/GameReward;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RewardContent.class, "str", "getStr()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<GameReward> rewardDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<String> strDelegate = new NullableArgumentDelegate<>();

    public RewardContent() {
        super();
    }

    public RewardContent(GameReward reward, String str) {
        this();
        rewardDelegate.writeArgument(this, $$delegatedProperties[0], reward);
        strDelegate.writeArgument(this, $$delegatedProperties[1], str);
    }
}
