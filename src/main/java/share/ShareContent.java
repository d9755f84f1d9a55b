package share;

import ui.BaseFragment;

/**
 * Sharing. A bare screen for now.
 */
public final class ShareContent extends BaseFragment {
    public ShareContent() {
        super();
    }
}
