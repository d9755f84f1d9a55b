package controllerhost;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import dk.daldevia.normal.R;

import ui.BaseFragment;

/**
 * A dialog that hosts another controller: the given controller is the root of a child router in
 * this screen's view, so it can push its own screens there. Back goes through the child router
 * first; at its root, back closes this screen with it.
 * The given controller is not in any router yet, so it is held in a field, not in the args; once
 * set as the child router's root, Conductor restores it with the router.
 */
public class ControllerContent extends BaseFragment {
    private Controller targetController;

    public ControllerContent() {
        super();
    }

    public ControllerContent(Controller targetController) {
        this();
        this.targetController = targetController;
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        view.setId(R.id.controllerHostContainer);
        Router childRouter = getChildRouter((ViewGroup) view);
        if (!childRouter.hasRootController() && targetController != null) {
            childRouter.setRoot(RouterTransaction.with(targetController));
        }
        super.onViewCreated(view, activity);
    }
}
