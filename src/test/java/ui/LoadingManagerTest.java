package ui;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;

public class LoadingManagerTest {

    @Test
    public void flagSetByScreensReachesTheActivitysStream() {
        TestObserver<Boolean> shown = LoadingManager.INSTANCE.observe().test();
        LoadingManager.INSTANCE.getRelay().onNext(true);
        LoadingManager.INSTANCE.getRelay().onNext(false);
        shown.assertValues(false, true, false);
    }
}
