/*
 * Process-wide holder of the user repository and of a replaceable BehaviorSubject that carries the
 * current user wrapped in Optional. fetchUser either starts a load through the repository, mapped
 * by UserResponseMapper and handled by UserLoadedHandler or UserErrorHandler, or emits an empty
 * Optional at once. Both handlers later finish the subject, and the success handler replaces the
 * field, so the subject a caller got back can differ from the one getUserSubject returns
 * afterwards.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.Optional;
import dk.daldevia.normal.model.UserPretty;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import storage.UserRepository;

import ui.ViewUtilsKt;

public final class UserManager {
    public static final UserManager INSTANCE = new UserManager();
    private static final UserRepository userRepository = new UserRepository();
    private static BehaviorSubject<Optional<UserPretty>> userSubject = null;

    static {
        // A subject with no initial value, so subscribers receive nothing until fetchUser emits.
        userSubject = BehaviorSubject.create();
    }

    private UserManager() {
    }

    public static final UserRepository getUserRepository() {
        return userRepository;
    }

    public static final BehaviorSubject<Optional<UserPretty>> getUserSubject() {
        return userSubject;
    }

    public static final void setUserSubject(BehaviorSubject<Optional<UserPretty>> subject) {
        userSubject = subject;
    }

    /**
     * Replacing the subject first means subscribers of the old one receive nothing from this new
     * load.
     */
    public final BehaviorSubject<Optional<UserPretty>> resetUser() {
        userSubject = BehaviorSubject.create();
        return fetchUser();
    }

    // Loads the stored user when a token exists, otherwise publishes an empty user.
    public final BehaviorSubject<Optional<UserPretty>> fetchUser() {
        if (ViewUtilsKt.hasUserToken()) {
            userRepository.getUserResponse().map(UserResponseMapper.INSTANCE).subscribe(UserLoadedHandler.INSTANCE, UserErrorHandler.INSTANCE);
        } else {
            userSubject.onNext(new Optional<>(null));
        }
        return userSubject;
    }
}
