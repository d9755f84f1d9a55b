/*
 * Builds the two home network requests, trophies and front page, through the shared ApiClient REST
 * service. Each uses the auth token read from PrefsManager when the method is called.
 */
package home;

import dk.daldevia.normal.managers.PrefsManager;

import io.reactivex.rxjava3.core.Observable;

import app.network.ApiClient;
import app.network.RestService;

public final class HomeRepository {
    public final Observable getTrophies() {
        return ApiClient.INSTANCE.getRestService().getTrophies(PrefsManager.INSTANCE.getAuthToken());
    }

    public final Observable getHomeDataFlow() {
        return RestService.DefaultImpls.getFrontPage(ApiClient.INSTANCE.getRestService(), PrefsManager.INSTANCE.getAuthToken(), null, 2, null);
    }
}
