/*
 * Success callback for the user load: saves the user's selvania id to the repository, emits the
 * user on UserManager's current subject and completes it, then installs a new subject seeded with
 * the same user.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.Optional;
import dk.daldevia.normal.model.UserPretty;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.functions.Consumer;

import storage.UserRepository;

final class UserLoadedHandler implements Consumer {
    public static final UserLoadedHandler INSTANCE = new UserLoadedHandler();

    @Override
    public void accept(Object obj) {
        onUserLoaded((UserPretty) obj);
    }

    public final void onUserLoaded(UserPretty userPretty) {
        UserRepository userRepository = UserManager.getUserRepository();
        String selvaniaId = userPretty.getSelvaniaId();
        // A null selvania id is stored as an empty string.
        userRepository.setSelvaniaId(selvaniaId == null ? "" : selvaniaId);
        // Subscribers of the old subject get the user and then completion; after the swap below,
        // later callers of getUserSubject get the new subject instead.
        UserManager.getUserSubject().onNext(new Optional<>(userPretty));
        UserManager.getUserSubject().onComplete();
        // A fresh subject replays the loaded user to later subscribers.
        BehaviorSubject<Optional<UserPretty>> subject = BehaviorSubject.createDefault(new Optional<>(userPretty));
        UserManager.setUserSubject(subject);
    }
}
