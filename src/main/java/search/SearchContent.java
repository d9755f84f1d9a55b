package search;

import ui.BaseFragment;

/**
 * A search. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class SearchContent extends BaseFragment {
    public SearchContent() {
        super();
    }
}
