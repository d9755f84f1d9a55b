/*
 * Controller for the locked-language dialog whose single action navigates to a code destination.
 */
package app.ui.lockedlanguage;

import app.navigation.destination.Destination;

import ui.BaseController;

public final class LockedLanguageController extends BaseController {
    public final void navigateNext() {
        this.getNavigator().navigate(new Destination.CodeDestination(0, null, 3, null));
    }
}
