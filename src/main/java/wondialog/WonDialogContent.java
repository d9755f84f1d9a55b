package wondialog;

import dk.daldevia.normal.model.WonDialog;
import ui.BaseFragment;

/**
 * A won dialog. A bare screen for now: what it shows and does comes with its feature issue.
 * WonDialog is neither Parcelable nor Serializable, so it is held in a field, not in the args.
 */
public final class WonDialogContent extends BaseFragment {
    private WonDialog wonDialogViewData;

    public WonDialogContent() {
        super();
    }

    public WonDialogContent(WonDialog wonDialogViewData) {
        this();
        this.wonDialogViewData = wonDialogViewData;
    }
}
