/*
 * Binds one game row and sends taps to GameListViewModel.openGame, which itself refuses a game
 * that cannot be played.
 */
package gamelist;

import android.view.View;

import app.ui.binding.GameItemBinding;
import app.util.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.GamePretty;

import extensions.ImageLoader;

/**
 * One game in the overview: image, title and description; a game that cannot be played yet shows
 * the minutes left until it can. A tap opens the game.
 */
final class GameItem extends BindableItem<GameItemBinding> {
    private final GamePretty game;
    private final GameListViewModel viewModel;

    GameItem(GamePretty game, GameListViewModel viewModel) {
        this.game = game;
        this.viewModel = viewModel;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_game;
    }

    @Override
    protected GameItemBinding initializeViewBinding(View view) {
        return GameItemBinding.bind(view);
    }

    @Override
    public void bind(GameItemBinding binding, int position) {
        binding.gameItemTitle.setText(game.getTitle());
        binding.gameItemDescription.setText(game.getDescription());
        if (game.getImageUrl() != null) {
            ImageLoader.loadImage(binding.gameItemBackgroundImage, game.getImageUrl(), false, null, null, 14, null);
        }
        boolean waiting = !game.getCanPlay();
        // The text is always set but shown only while the game cannot be played; with 12 minutes
        // left, game_time_left is formatted with 12.
        binding.gameItemTimeLeft.setText(binding.getRoot().getContext().getString(R.string.game_time_left, game.getMinutesLeft()));
        // Visibility is set both ways, so a row rebound to a playable game hides the timer and its
        // icon again.
        ViewUtils.setVisible$default(binding.gameItemTimeLeft, waiting, false, 2, null);
        ViewUtils.setVisible$default(binding.gameItemTimeLeftImage, waiting, false, 2, null);
        // Rows stay tappable while waiting; the refusal message comes from openGame.
        binding.getRoot().setOnClickListener(v -> viewModel.openGame(game));
    }
}
