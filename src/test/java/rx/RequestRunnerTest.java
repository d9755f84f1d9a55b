package rx;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class RequestRunnerTest {

    @Test
    public void maskedOnCompleteIsLeftOutAndResultsAndErrorsReachTheirHandlers() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> onNext = value -> { seen.add(value); return Unit.INSTANCE; };
        Function1<Throwable, Unit> onError = error -> { seen.add(error.getMessage()); return Unit.INSTANCE; };

        // MainActivity's form: no onComplete (null) and mask 2.
        RequestRunner.run(Observable.just("played"), onError, null, onNext, 2, null);
        RequestRunner.run(Observable.error(new IllegalStateException("offline")), onError, null, onNext, 2, null);

        assertEquals(List.of("played", "offline"), seen);
    }
}
