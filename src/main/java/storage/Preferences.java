package storage;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UserResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * The signed-in user's data for UserManager: the user is read from the server with the stored auth
 * token, and the selvania id is kept in PrefsManager.
 */
public final class Preferences {
    public Observable<UserResponse> getUserResponse() {
        return ApiClient.INSTANCE.getRestService().getUser(PrefsManager.INSTANCE.getAuthToken2());
    }

    public void setSelvaniaId(String selvaniaId) {
        PrefsManager.INSTANCE.setSelvaniaId(selvaniaId);
    }
}
