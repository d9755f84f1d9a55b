package home;

import dk.daldevia.normal.managers.PrefsManager;

import lc.k_2;

import app.network.ApiClient;
import app.network.RestService;

public final class HomeRepository {
    public final k_2 getCachedHomeDataFlow() {
        // The auth token is read on every call, so a changed token applies to the next request.
        return ApiClient.Companion.getRestService().getTrophies(PrefsManager.INSTANCE.getAuthToken());
    }

    public final k_2 getHomeDataFlow() {
        // In the Kotlin default bridge, mask 2 marks the second argument as unset, so the passed
        // null is ignored and the declared default applies.
        return RestService.DefaultImpls.getFrontpage$default(ApiClient.Companion.getRestService(), PrefsManager.INSTANCE.getAuthToken(), null, 2, null);
    }
}
