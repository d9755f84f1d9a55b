package dk.daldevia.normal.managers;

import app.network.ApiClient;

import dk.daldevia.normal.model.DidAcceptPushRequest;

import lc.o_2;

/**
 * Reached only after a granted state. It ignores the state and reports acceptance using the
 * current auth token.
 */
final class PushAcceptRequester implements oc.h_2 {

    public static final PushAcceptRequester INSTANCE = new PushAcceptRequester();

    @Override
    public Object a(Object o) {
        return sendPushAccept((PermissionManager.PermissionState) o);
    }

    public final o_2 sendPushAccept(PermissionManager.PermissionState it) {
        return ApiClient.INSTANCE.getRestService().didAcceptPush(PrefsManager.INSTANCE.getAuthToken2(),new DidAcceptPushRequest(true));
    }
}
