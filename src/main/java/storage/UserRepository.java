package storage;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UserResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * The signed-in user's data for UserManager: the user is read from the server with the stored auth
 * token, and the selvania id is kept in PrefsManager. The user arrives on the main thread, after
 * the caller that asked for it (FrontpageManager) has subscribed to UserManager's subject.
 */
public final class UserRepository {
    public Observable<UserResponse> getUserResponse() {
        return ApiClient.INSTANCE.getRestService().getUser(PrefsManager.INSTANCE.getAuthToken()).observeOn(AndroidSchedulers.mainThread());
    }

    public void setSelvaniaId(String selvaniaId) {
        PrefsManager.INSTANCE.setSelvaniaId(selvaniaId);
    }
}
