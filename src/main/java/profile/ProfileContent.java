package profile;

import ui.BaseFragment;

/**
 * The profile overview. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ProfileContent extends BaseFragment {
    public ProfileContent() {
        super();
    }
}
