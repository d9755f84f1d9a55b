/*
 * Shows the tap game overview for one game and keeps its list in step with the view model.
 * onViewCreated wires the list, the back icon and a state subscription, then asks the view model
 * to load. Each emitted state is rebuilt by show into a fresh row list. The game is read back
 * through the argument delegate on every getGame call.
 */
package app.welvinor;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.delegates.ArgumentDelegate;
import app.ui.binding.WelviNorOverviewScreenBinding;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.GamePretty;
import extensions.ImageLoader;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The tap game overview: the top scorers, the player's own score and the start button.
 */
public final class WelviNorOverviewContent extends BaseFragment<WelviNorOverviewViewModel, WelviNorOverviewScreenBinding> {
    /**
     * The single delegated property, game; both the write and the read pass this same reference as
     * their key.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(WelviNorOverviewContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public WelviNorOverviewContent() {
        super(WelviNorOverviewScreenBinding::inflate);
    }

    /**
     * Chains to the no-arg constructor first so the binding inflater is set, then stores the game
     * through the delegate.
     */
    public WelviNorOverviewContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // The view model outlives the view, so only the first view builds it from the game and a
        // later view reuses it.
        if (getViewModel() == null) {
            setViewModel(new WelviNorOverviewViewModel(getGame()));
        }
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(getGame().getTitle()));
        GroupieAdapter adapter = new GroupieAdapter();
        getBinding().list.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().list.setAdapter(adapter);
        // Back pops this controller itself from the router.
        getBinding().backIcon.setOnClickListener(v -> getRouter().popController(this));
        // The subscription is disposed at ON_STOP; until then each state replaces the whole list
        // through show.
        getViewModel().getState()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
                .subscribe(state -> show(adapter, state));
        // A new view (also on coming back from a game) reads the highscores anew.
        getViewModel().load();
        super.onViewCreated(view, activity);
    }

    private void show(GroupieAdapter adapter, WelviNorState state) {
        ImageLoader.loadImage(getBinding().backgroundImage, state.getBackgroundImage(), false, null, null, 14, null);
        // Rows are rebuilt from scratch for every state: the header first, one row per highscore
        // in the state's order, then the footer.
        List<Item> items = new ArrayList<>();
        items.add(new WelviNorHeaderItem(state));
        for (HighscoreState highscore : state.getHighscores()) {
            items.add(new WelviNorHighscoreItem(state, highscore));
        }
        // The footer's start action hands this fragment to the view model as the navigation
        // target; it returns Unit because the footer takes a Kotlin function.
        items.add(new WelviNorFooterItem(state, () -> {
            getViewModel().start(this);
            return Unit.INSTANCE;
        }));
        adapter.update(items);
    }
}
