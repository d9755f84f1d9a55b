package search;

import ui.BaseFragment;

/**
 * A search. A bare screen for now.
 */
public final class SearchContent extends BaseFragment {
    public SearchContent() {
        super();
    }
}
