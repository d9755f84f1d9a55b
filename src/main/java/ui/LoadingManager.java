package ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The app-wide loading flag: screens emit into the relay, the main activity observes it.
 */
public final class LoadingManager {
    public static final LoadingManager INSTANCE = new LoadingManager();

    private final BehaviorSubject<Boolean> relay = BehaviorSubject.createDefault(false);

    private LoadingManager() {
    }

    public final BehaviorSubject<Boolean> getRelay() {
        return relay;
    }

    public final Observable<Boolean> observe() {
        return relay.hide();
    }
}
