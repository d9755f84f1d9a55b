/*
 * Shows the games overview in a RecyclerView backed by one Groupie adapter. Each view creation
 * makes a new GameListViewModel and subscribes to loadGames until the lifecycle's ON_DESTROY. The
 * loaded games are rebuilt as a header item followed by one GameItem per game, all sharing that
 * view model for taps.
 */
package gamelist;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.GameOverviewBinding;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseFragment;

/**
 * The games overview: a header with the terms link, then one row per game of the user. A row opens
 * its game (GameListViewModel).
 */
public final class GameListContent extends BaseFragment<GameListViewModel, GameOverviewBinding> {
    /**
     * Created with the fragment, so it outlives a single view and is set on each new list.
     */
    private final GroupieAdapter adapter = new GroupieAdapter();

    public GameListContent() {
        super(GameOverviewBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsExtensionsKt.trackScreen(AppScreen.GamesOverviewScreen.INSTANCE);
        setViewModel(new GameListViewModel());
        GameOverviewBinding binding = getBinding();
        binding.overviewList.setLayoutManager(new LinearLayoutManager(activity));
        binding.overviewList.setAdapter(adapter);
        binding.backButton.setOnClickListener(v -> closeScreen());
        ((ObservableSubscribeProxy<List<GamePretty>>) getViewModel().loadGames()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(this::showGames, error -> getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null)));
        super.onViewCreated(view, activity);
    }

    private void showGames(List<GamePretty> games) {
        // The header always comes first, so an empty game list still shows the header and the
        // terms link.
        List<Item> items = new ArrayList<>();
        items.add(new GameOverviewHeaderItem(getViewModel()));
        for (GamePretty game : games) {
            items.add(new GameItem(game, getViewModel()));
        }
        // Replaces the adapter's items with this list on each load.
        adapter.update(items);
    }
}
