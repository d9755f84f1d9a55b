package controllersheet;

import com.bluelinelabs.conductor.Controller;

import controllerhost.ControllerContent;

/**
 * A sheet that hosts another controller, the same as ControllerContent: the given controller is
 * the root of a child router in this screen's view.
 */
public final class ControllerSheetContent extends ControllerContent {
    public ControllerSheetContent() {
        super();
    }

    public ControllerSheetContent(Controller targetController) {
        super(targetController);
    }
}
