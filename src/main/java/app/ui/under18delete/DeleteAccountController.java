/*
 * Controller for the under-18 delete dialog. Cancelling moves on to the code destination. Deleting
 * sends a delete request carrying the stored auth token. On success, AccountDeletedAction resets
 * preferences and opens the deleted-profile screen, and failures go to DeleteErrorHandler.
 */
package app.ui.under18delete;

import app.navigation.destination.Destination;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;

import rx.RequestRunner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.BaseController;

public final class DeleteAccountController extends BaseController {
    public final void navigateNext() {
        this.getNavigator().navigate(new Destination.CodeDestination(0, null, 3, null));
    }

    public final void deleteAccount() {
        // The token is read when the request is built, so it is still present even though the
        // success action later resets preferences.
        RequestRunner.run(ApiClient.INSTANCE.getRestService().deleteUser(PrefsManager.INSTANCE.getAuthToken()), DeleteErrorHandler.INSTANCE, new AccountDeletedAction());
    }

    // Runs after the account was deleted on the server.
    final class AccountDeletedAction extends Lambda implements Function0 {

        AccountDeletedAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            this.performDelete();
            // Returns Unit to satisfy Function0's Object return type.
            return Unit.INSTANCE;
        }

        public final void performDelete() {
            // Preferences are reset before navigating, so the deleted-profile screen already sees
            // the cleared state.
            PrefsManager.INSTANCE.reset();
            DeleteAccountController.this.getNavigator().navigate(new Destination.DeletedProfileDestination());
        }
    }
}
