package gamelist;

import app.ui.binding.GameOverviewBinding;
import ui.BaseFragment;

/**
 * The games overview. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class GameListContent extends BaseFragment<Object, GameOverviewBinding> {
    public GameListContent() {
        super(GameOverviewBinding::inflate);
    }
}
