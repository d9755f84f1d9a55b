package share;

import ui.BaseFragment;

/**
 * Sharing. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ShareContent extends BaseFragment {
    public ShareContent() {
        super();
    }
}
