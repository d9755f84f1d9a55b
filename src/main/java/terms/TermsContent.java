package terms;

import ui.BaseFragment;

/**
 * The terms. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class TermsContent extends BaseFragment {
    public TermsContent() {
        super();
    }
}
