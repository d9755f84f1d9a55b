/*
 * Rx mapping step that turns a permission state into the backend call marking push as accepted,
 * sending the stored auth token.
 */
package dk.daldevia.normal.managers;

import app.network.ApiClient;

import dk.daldevia.normal.model.DidAcceptPushRequest;

import io.reactivex.rxjava3.core.ObservableSource;

final class PushAcceptRequester implements io.reactivex.rxjava3.functions.Function {

    public static final PushAcceptRequester INSTANCE = new PushAcceptRequester();

    @Override
    public Object apply(Object o) {
        return sendPushAccept((PermissionManager.PermissionState) o);
    }

    /**
     * Ignores the state argument; the filter before this step passes only the granted state.
     */
    public final ObservableSource sendPushAccept(PermissionManager.PermissionState it) {
        return ApiClient.INSTANCE.getRestService().setDidAcceptPush(PrefsManager.INSTANCE.getAuthToken(),new DidAcceptPushRequest(true));
    }
}
