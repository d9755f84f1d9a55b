package dk.daldevia.normal.managers;

import oc.Consumer;

import pi.a_2;

final class UserErrorHandler implements Consumer {
    public static final UserErrorHandler INSTANCE = new UserErrorHandler();

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }

    public final void onError(Throwable throwable) {
        if (a_2.f() > 0) {
            a_2.d(throwable, "Get user cached error");
        }
        // The failure goes to the current subject and terminates it for every subscriber.
        UserManager.getUserSubject().onError(throwable);
        UserManager.getUserSubject().onComplete();
    }
}
