package app.store.overview;

import app.ui.binding.FavoriteStoresBinding;
import ui.BaseFragment;

/**
 * The favourite stores. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ProfileEditContent extends BaseFragment<Object, FavoriteStoresBinding> {
    public ProfileEditContent() {
        super(FavoriteStoresBinding::inflate);
    }
}
