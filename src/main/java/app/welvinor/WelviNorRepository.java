package app.welvinor;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.PreWelviNorCheckRequest;
import dk.daldevia.normal.model.StartGameRequest;

import app.network.ApiClient;

public final class WelviNorRepository {
    public final lc.k_2 requestStartGame(int gameId) {
        StartGameRequest startGameRequest = new StartGameRequest(gameId);
        return ApiClient.INSTANCE.getRestService().startWelviNor(PrefsManager.INSTANCE.getAuthToken2(), startGameRequest);
    }

    public final lc.k_2 requestPreWelviNorCheck(int gameId) {
        return ApiClient.INSTANCE.getRestService().preWelviNorCheck(PrefsManager.INSTANCE.getAuthToken2(), new PreWelviNorCheckRequest(gameId));
    }
}
