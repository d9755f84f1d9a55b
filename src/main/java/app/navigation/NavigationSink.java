package app.navigation;

import app.navigation.destination.Destination;

import dk.daldevia.normal.model.ErrorMessage;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The one app-wide place where screens send destinations and messages. Presenters and view models
 * are made without arguments inside their screens, so they reach MainViewModel only through here.
 */
public final class NavigationSink {
    public static final NavigationSink INSTANCE = new NavigationSink();

    private final Subject<Destination> destinations = PublishSubject.<Destination>create().toSerialized();
    private final Subject<ErrorMessage> messages = PublishSubject.<ErrorMessage>create().toSerialized();

    private NavigationSink() {
    }

    public Subject<Destination> getDestinations() {
        return destinations;
    }

    public Subject<ErrorMessage> getMessages() {
        return messages;
    }

    public void navigate(Destination destination) {
        destinations.onNext(destination);
    }

    public void post(Destination destination) {
        navigate(destination);
    }
}
