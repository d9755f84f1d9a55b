package support;

import ui.BaseFragment;

/**
 * Support. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class SupportContent extends BaseFragment {
    public SupportContent() {
        super();
    }
}
