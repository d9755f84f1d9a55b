package map;

import ui.BaseFragment;

/**
 * A map. A bare screen for now.
 */
public final class MapContent extends BaseFragment {
    public MapContent() {
        super();
    }
}
