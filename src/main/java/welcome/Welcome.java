package welcome;

import ui.BaseFragment;

/**
 * A welcome dialog. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class Welcome extends BaseFragment {
    public Welcome() {
        super();
    }
}
