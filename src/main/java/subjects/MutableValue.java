package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A value a screen observes: set from any thread; an observer gets the latest value when it
 * subscribes and every later one.
 */
public final class MutableValue<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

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
