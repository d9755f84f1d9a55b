package map;

import ui.BaseFragment;

/**
 * A map. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class MapContent extends BaseFragment {
    public MapContent() {
        super();
    }
}
