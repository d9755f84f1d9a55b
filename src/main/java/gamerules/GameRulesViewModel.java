package gamerules;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.UpdateUserRequest;
import dk.daldevia.normal.model.UpdateUserResponse;
import dk.daldevia.normal.model.UserResponse;

import io.reactivex.rxjava3.core.Observable;

import util.RxHelper;

/**
 * The web game's terms: the user agrees to share the e-mail address with the web game (entering
 * one first when the profile has none), then the game starts.
 */
public final class GameRulesViewModel extends ui.BasePresenter {
    private final GamePretty game;

    public GameRulesViewModel(GamePretty game) {
        this.game = game;
    }

    public final Observable<UserResponse> user() {
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().getUser(PrefsManager.INSTANCE.getAuthToken()));
    }

    /** Saves the consent (and the e-mail address when one is given); the game opens after it. */
    public final Observable<UpdateUserResponse> accept(String email) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setEmail(email);
        request.setWebGameConsentAccepted(true);
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), request)
                .doOnNext(updated -> getNavigation().onNext(new Destination.GameFlagDestination(game, true))));
    }
}
