package placesearch;

import ui.BaseFragment;

/**
 * The store search. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class PlaceSearchContent extends BaseFragment {
    public PlaceSearchContent() {
        super();
    }
}
