/*
 * Draws the overview's header row and forwards a tap on the terms link to
 * GameListViewModel.openTerms.
 */
package gamelist;

import android.view.View;

import app.ui.binding.GameOverviewHeaderBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;

/** The overview's header: its title and the link to the terms. */
final class GameOverviewHeaderItem extends BindableItem<GameOverviewHeaderBinding> {
    /**
     * The view model that GameListContent passes in, shared with the game rows, so the terms
     * navigation goes out on the same screen's navigation stream.
     */
    private final GameListViewModel viewModel;

    GameOverviewHeaderItem(GameListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_game_overview_header;
    }

    @Override
    protected GameOverviewHeaderBinding initializeViewBinding(View view) {
        return GameOverviewHeaderBinding.bind(view);
    }

    @Override
    public void bind(GameOverviewHeaderBinding binding, int position) {
        binding.gameOverviewHeader.setText(R.string.games_overview_header);
        binding.gameTermsLink.setText(R.string.games_overview_terms);
        binding.gameTermsLink.setOnClickListener(v -> viewModel.openTerms());
    }
}
