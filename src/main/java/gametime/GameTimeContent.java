/*
 * Shows one win-receipt game. onViewCreated creates a GameTimeViewModel and subscribes to its
 * start(), which combines the game and the user's cards into one State; show then fills the list
 * and toggles the card prompt. The subscription is disposed on ON_DESTROY, and a failed load posts
 * the network error instead.
 */
package gametime;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.delegates.ArgumentDelegate;
import app.ui.binding.WinReceiptGameBinding;
import app.util.ViewUtils;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.Competition;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * The win-receipt game: what it is and its draw periods. A user without a payment card is offered
 * the card screens, since only purchases paid with a registered card take part.
 */
public final class GameTimeContent extends BaseFragment<GameTimeViewModel, WinReceiptGameBinding> {
    /**
     * The property reference passed with each read and write of the game argument through
     * ArgumentDelegate.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameTimeContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();
    /**
     * Kept for the fragment's life; each State replaces its items through update.
     */
    private final GroupieAdapter adapter = new GroupieAdapter();

    public GameTimeContent() {
        super(WinReceiptGameBinding::inflate);
    }

    public GameTimeContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        GamePretty game = getGame();
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(game.getTitle()));
        setViewModel(new GameTimeViewModel(game));
        WinReceiptGameBinding binding = getBinding();
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(adapter);
        binding.addCardText.setText(R.string.win_receipt_add_card);
        // The card prompt starts hidden and shows only once a State says the user has no card, so
        // it does not appear while loading.
        ViewUtils.setVisible$default(binding.addCardText, false, false, 2, null);
        // The view model tracks the event and opens the card screens.
        binding.addCardText.setOnClickListener(v -> getViewModel().addCard());
        binding.backButton.setOnClickListener(v -> closeScreen());
        ((ObservableSubscribeProxy<GameTimeViewModel.State>) getViewModel().start()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(this::show, error -> getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null)));
        super.onViewCreated(view, activity);
    }

    private void show(GameTimeViewModel.State state) {
        // The list is the game's heading item followed by one period item per competition, in the
        // order getCompetitions returns; a game with no competitions shows only the heading.
        List<Item> items = new ArrayList<>();
        items.add(new WinReceiptItem(state.game));
        for (Competition competition : state.game.getCompetitions()) {
            items.add(new WinReceiptPeriodItem(competition));
        }
        adapter.update(items);
        // Visible exactly when hasCard is false, that is, when the card list came back empty.
        ViewUtils.setVisible$default(getBinding().addCardText, !state.hasCard, false, 2, null);
    }
}
