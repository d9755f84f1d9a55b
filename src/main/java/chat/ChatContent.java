package chat;

import ui.BaseFragment;

/**
 * A chat. A bare screen for now.
 */
public final class ChatContent extends BaseFragment {
    public ChatContent() {
        super();
    }
}
