/*
 * Wraps three game-related REST calls. Each method builds its request body, reads the auth token
 * from PrefsManager at call time and returns the Observable from the rest service as is. Nothing
 * here subscribes, so running the request is left to the caller. Only requestUpdateScore declares
 * its response type.
 */
package app.welvinor;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.PreWelviNorCheckRequest;
import dk.daldevia.normal.model.SetGamePlayedWithScoreRequest;
import dk.daldevia.normal.model.SetGamePlayedWithScoreResponse;
import dk.daldevia.normal.model.StartGameRequest;

import io.reactivex.rxjava3.core.Observable;

import app.network.ApiClient;

public final class WelviNorRepository {
    public final Observable requestStartGame(int gameId) {
        StartGameRequest startGameRequest = new StartGameRequest(gameId);
        // The token is read on every call, so a token updated in preferences is used by the next
        // request.
        return ApiClient.INSTANCE.getRestService().startWelviNor(PrefsManager.INSTANCE.getAuthToken(), startGameRequest);
    }

    public final Observable requestPreWelviNorCheck(int gameId) {
        return ApiClient.INSTANCE.getRestService().preWelviNorCheck(PrefsManager.INSTANCE.getAuthToken(), new PreWelviNorCheckRequest(gameId));
    }

    public final Observable<SetGamePlayedWithScoreResponse> requestUpdateScore(SetGamePlayedWithScoreRequest request) {
        return ApiClient.INSTANCE.getRestService().updateGameScore(PrefsManager.INSTANCE.getAuthToken(), request);
    }
}
