package chat;

import ui.BaseFragment;

/**
 * A chat. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ChatContent extends BaseFragment {
    public ChatContent() {
        super();
    }
}
