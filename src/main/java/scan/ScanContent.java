package scan;

import ui.BaseFragment;

/**
 * Adding a payment card by scanning it. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ScanContent extends BaseFragment {
    public ScanContent() {
        super();
    }
}
