package faq;

import ui.BaseFragment;

/**
 * Frequently asked questions. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class FaqContent extends BaseFragment {
    public FaqContent() {
        super();
    }
}
