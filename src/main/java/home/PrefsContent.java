package home;

import ui.BaseFragment;

/**
 * The home screen. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class PrefsContent extends BaseFragment {
    public PrefsContent() {
        super();
    }
}
