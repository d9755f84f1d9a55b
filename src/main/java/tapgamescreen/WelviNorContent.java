/*
 * Four constructor arguments are stored in argument delegates; onViewCreated builds a
 * WelviNorViewModel from the game, state and num, and a tap on the intro text starts tick. Each
 * tick, posted on a main-thread Handler, removes the previous target and asks the view model for
 * the next one. It then either places a new target at a random spot and schedules itself a second
 * later, or calls end. end shows the game-over text and submits the result, with a name from an
 * inline dialog when the view model needs one; onDestroyView drops pending ticks.
 */
package tapgamescreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.ui.binding.GameNameDialogBinding;
import app.ui.binding.WelviNorBinding;
import app.util.ViewUtils;
import app.welvinor.WelviNorOverviewContent;
import app.welvinor.WelviNorState;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.GamePretty;
import extensions.ImageLoader;
import java.util.Random;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The tap game: a tap on the intro starts it; a target shows a second at a random place until the
 * time is up, and a tap catches it. The points and the seconds left show in the intro text.
 */
public final class WelviNorContent extends BaseFragment<WelviNorViewModel, WelviNorBinding> {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "targetController", "getTargetController()Lapp/welvinor/WelviNorOverviewContent;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "state", "getState()Lapp/welvinor/WelviNorState;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorContent.class, "num", "getNum()Ljava/lang/Integer;", 0))};
    /**
     * Delay between ticks; each target stays on screen until the next tick removes it, caught or
     * not.
     */
    private static final long TICK_MS = 1000L;
    private final ArgumentDelegate<WelviNorOverviewContent> targetControllerDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<WelviNorState> stateDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<Integer> numDelegate = new NullableArgumentDelegate<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * The target added by the last tick; the next tick removes it from content before placing
     * another.
     */
    private ImageView targetView;

    public WelviNorContent() {
        super(WelviNorBinding::inflate);
    }

    public WelviNorContent(WelviNorOverviewContent targetController, GamePretty game, WelviNorState state, Integer num) {
        this();
        targetControllerDelegate.writeArgument(this, $$delegatedProperties[0], targetController);
        gameDelegate.writeArgument(this, $$delegatedProperties[1], game);
        stateDelegate.writeArgument(this, $$delegatedProperties[2], state);
        numDelegate.writeArgument(this, $$delegatedProperties[3], num);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        GamePretty game = gameDelegate.readArgument(this, $$delegatedProperties[1]);
        // A new view model is built each time the view is created, from the delegate values.
        setViewModel(new WelviNorViewModel(game, stateDelegate.readArgument(this, $$delegatedProperties[2]), numDelegate.readArgument(this, $$delegatedProperties[3])));
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(game.getTitle()));
        ViewUtils.setVisible(getBinding().gameOverText, false, true);
        getBinding().introText.setText(R.string.tap_game_intro);
        getBinding().introText.setOnClickListener(v -> {
            // The listener is cleared before the first tick, so a second tap cannot start another
            // chain of posted ticks.
            v.setOnClickListener(null);
            tick();
        });
        super.onViewCreated(view, activity);
    }

    private void tick() {
        ConstraintLayout content = getBinding().content;
        content.removeView(targetView);
        WelviNorViewModel.Target target = getViewModel().nextTarget();
        // A null target means the game is over; no further tick is posted, which ends the loop.
        if (target == null) {
            end();
            return;
        }
        showScore();
        int size = content.getResources().getDimensionPixelSize(R.dimen.tap_game_target_size);
        ImageView view = new ImageView(content.getContext());
        // target.kind indexes the tap_game_targets array, so it must be below that array's length.
        view.setContentDescription(content.getResources().getStringArray(R.array.tap_game_targets)[target.kind]);
        view.setBackgroundResource(R.color.tap_game_target);
        // The position is random within content minus the target size: a width of 1000 and a size
        // of 200 gives 0 to 799. Math.max keeps the nextInt bound at least 1 when content is
        // smaller than the target or not yet measured.
        view.setTranslationX(random.nextInt(Math.max(1, content.getWidth() - size)));
        view.setTranslationY(random.nextInt(Math.max(1, content.getHeight() - size)));
        ImageLoader.loadImage(view, target.image, false, null, null, 14, null);
        view.setOnClickListener(v -> {
            // A catch is reported to the view model and the target is taken off at once; the score
            // refreshes without waiting for the tick.
            getViewModel().caught(target);
            content.removeView(v);
            showScore();
        });
        content.addView(view, new ConstraintLayout.LayoutParams(size, size));
        targetView = view;
        handler.postDelayed(this::tick, TICK_MS);
    }

    private void showScore() {
        getBinding().introText.setText(getBinding().introText.getResources().getString(R.string.tap_game_status, getViewModel().getPoints(), getViewModel().getSecondsLeft()));
    }

    private void end() {
        getBinding().gameOverText.setText(R.string.tap_game_over);
        ViewUtils.setVisible(getBinding().gameOverText, true, true);
        // When there is no name to ask for, the result is submitted with null right away.
        if (!getViewModel().needsName()) {
            getViewModel().submit(null);
            return;
        }
        // The name dialog is inflated straight into content.
        GameNameDialogBinding dialog = GameNameDialogBinding.inflate(LayoutInflater.from(getBinding().content.getContext()), getBinding().content, true);
        dialog.textView23.setText(R.string.game_name_dialog_title);
        dialog.gameNameDialogSaveButton.setText(R.string.game_name_dialog_save);
        dialog.gameNameDialogSaveButton.setOnClickListener(v -> {
            String name = dialog.gameNameDialogInput.getText().toString().trim();
            // The input is trimmed and an empty name is ignored, leaving the dialog open for
            // another try.
            if (!name.isEmpty()) {
                getViewModel().submit(name);
            }
        });
    }

    @Override
    protected void onDestroyView(View view) {
        // Removes every pending tick so none runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView(view);
    }
}
