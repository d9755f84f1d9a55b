package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.subjects.UnicastSubject;

/**
 * A value its screen observes: set from any thread; the one observer gets every value, also those
 * set before it subscribed (the first user arrives before the screen observes).
 */
public final class MutableValue<T> {
    private final Subject<T> subject = UnicastSubject.<T>create().toSerialized();

    private MutableValue() {
    }

    public static <T> MutableValue<T> create() {
        return new MutableValue<>();
    }

    public void setValue(T value) {
        subject.onNext(value);
    }

    public Observable<T> observe() {
        return subject.hide();
    }
}
