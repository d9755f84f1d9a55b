package controllersheet;

import com.bluelinelabs.conductor.Controller;
import ui.BaseFragment;

/**
 * A sheet that hosts another controller. A bare screen for now: what it shows and does comes with its feature issue.
 * The given controller is not in any router yet, so it is held in a field, not in the args.
 */
public final class ControllerSheetContent extends BaseFragment {
    private Controller targetController;

    public ControllerSheetContent() {
        super();
    }

    public ControllerSheetContent(Controller targetController) {
        this();
        this.targetController = targetController;
    }
}
