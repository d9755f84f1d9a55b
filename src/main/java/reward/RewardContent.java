/*
 * The two constructor arguments are written into argument delegates. The private getters read them
 * back when onViewCreated fills the binding, so the dialog shows only what was passed in at
 * construction. The optional text sets both the text view's content and whether that view shows at
 * all.
 */
package reward;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.ui.binding.GameWonDialogBinding;
import app.util.ViewUtils;


import dk.daldevia.normal.model.GameReward;

import extensions.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * The dialog of a won game: the reward's title, description and image, and above them the text the
 * game hands over (none when null). A tap anywhere closes it.
 */
public final class RewardContent extends BaseFragment<Object, GameWonDialogBinding> {
    /**
     * Property references handed to the delegates on every read and write: index 0 stands for
     * reward and index 1 for str. The constructor and the getters must use the same index for the
     * same value.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RewardContent.class, "reward", "getReward()Ldk/daldevia/normal/model/GameReward;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RewardContent.class, "str", "getStr()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<GameReward> rewardDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<String> strDelegate = new NullableArgumentDelegate<>();

    public RewardContent() {
        super(GameWonDialogBinding::inflate);
    }

    public RewardContent(GameReward reward, String str) {
        this();
        // Both values go into the delegates here, and getReward and getStr later read them with
        // the same property references.
        rewardDelegate.writeArgument(this, $$delegatedProperties[0], reward);
        strDelegate.writeArgument(this, $$delegatedProperties[1], str);
    }

    private GameReward getReward() {
        return rewardDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    private String getStr() {
        return strDelegate.readArgument(this, $$delegatedProperties[1]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Throws if either parameter is null, before any view is touched.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        GameWonDialogBinding binding = getBinding();
        GameReward reward = getReward();
        binding.title.setText(reward.getTitle());
        binding.description.setText(reward.getDescription());
        ImageLoader.loadImage(binding.image, reward.getImage(), false, null, null, 14, null);
        String text = getStr();
        binding.text.setText(text);
        // The text view hides when str is null and shows otherwise; setText has already received
        // the possibly null value.
        ViewUtils.setVisible$default(binding.text, text != null, false, 2, null);
        binding.dialogFrame.setOnClickListener(v -> closeScreen());
        super.onViewCreated(view, activity);
    }
}
