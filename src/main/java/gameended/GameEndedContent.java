/*
 * Shows the result of a tap game from three fragment arguments. The points fill the title, and the
 * level fills the description, with a voucher line added when one was caught. The button text and
 * the image depend on whether a reward came. The no-argument constructor only sets up the binding
 * inflater; the three-argument one also stores the arguments. Tapping the button sends a
 * CodeDestination through NavigationSink, then the reward destination when there is a reward.
 */
package gameended;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.GameWonDialogBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.GameEndedState;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.GameReward;
import extensions.ImageLoader;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The end of a tap game: the points, the level and the caught voucher. Its button closes it and
 * shows the reward when one came.
 */
public final class GameEndedContent extends BaseFragment<Object, GameWonDialogBinding> {
    /**
     * Property references that key each argument delegate: index 0 is game, 1 is gameEnded and 2
     * is reward. Reads and writes must use the same index as the matching delegate.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "gameEnded", "getGameEnded()Ldk/daldevia/normal/model/GameEndedState;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameEndedContent.class, "reward", "getReward()Ldk/daldevia/normal/model/GameReward;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<GameEndedState> gameEndedDelegate = new ArgumentDelegate<>();
    /**
     * The reward may be absent, so it uses the nullable delegate. A null reward switches the
     * screen to its close-only form, with no image load.
     */
    private final NullableArgumentDelegate<GameReward> rewardDelegate = new NullableArgumentDelegate<>();

    public GameEndedContent() {
        super(GameWonDialogBinding::inflate);
    }

    public GameEndedContent(GamePretty game, GameEndedState gameEnded, GameReward reward) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
        gameEndedDelegate.writeArgument(this, $$delegatedProperties[1], gameEnded);
        rewardDelegate.writeArgument(this, $$delegatedProperties[2], reward);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        GameEndedState gameEnded = gameEndedDelegate.readArgument(this, $$delegatedProperties[1]);
        GameReward reward = rewardDelegate.readArgument(this, $$delegatedProperties[2]);
        GameWonDialogBinding binding = getBinding();
        binding.title.setText(activity.getString(R.string.game_ended_points, gameEnded.getPoints()));
        String level = activity.getString(R.string.game_ended_level, gameEnded.getLevel());
        // When the formatted level is "Level 3" and a voucher was caught, the description becomes
        // "Level 3", a line break, then the voucher text; otherwise it is just the level.
        binding.description.setText(gameEnded.getDidCatchVoucher() ? level + "\n" + activity.getString(R.string.game_ended_voucher) : level);
        binding.text.setText(reward != null ? R.string.game_ended_reward : R.string.game_dialog_close);
        if (reward != null) {
            ImageLoader.loadImage(binding.image, reward.getImage(), false, null, null, 14, null);
        }
        binding.text.setOnClickListener(v -> {
            // This is sent before the reward destination, so with a reward both go out in that
            // order; without one only this goes out.
            NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null));
            if (reward != null) {
                NavigationSink.INSTANCE.navigate(new Destination.RewardDestination(reward, null));
            }
        });
        super.onViewCreated(view, activity);
    }
}
