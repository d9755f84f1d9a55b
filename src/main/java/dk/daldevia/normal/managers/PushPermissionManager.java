/*
 * One second after promptPushPermission is called, decides whether to ask for push permission. If
 * so, it wires a one-shot Rx chain onto the subject: the first value emitted requests the system
 * permission if still needed, keeps only a granted result, tells the backend and lets
 * PushAcceptHandler store the outcome. Each prompt stamps the time and raises the count in
 * PrefsManager, which later checks read. The chain does nothing until a caller emits into
 * getSubject().
 */
package dk.daldevia.normal.managers;

import rx.RequestRunner;

import android.content.Context;
import android.os.Handler;

import util.RxHelper;
import extensions.TimeUtils;

import io.reactivex.rxjava3.subjects.PublishSubject;

import handler.PostDelay;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

public final class PushPermissionManager {
    public static final Companion Companion = new Companion();
    private final Context context;
    private final PermissionManager permissionManager;
    private final PublishSubject subject = PublishSubject.create();
    private static final long thirtyDaysMillis = TimeUnit.DAYS.toMillis(30);

    public PushPermissionManager(Context context, PermissionManager permissionManager) {
        this.context = context;
        this.permissionManager = permissionManager;
    }

    public static final PermissionManager getPermissionManager(PushPermissionManager manager) {
        return manager.permissionManager;
    }

    public final void promptPushPermission(Function0 callback) {
        PrefsManager prefs = PrefsManager.INSTANCE;
        // Returns without scheduling when the stored auth token is empty; the backend request in
        // the chain sends that token.
        if (prefs.getAuthToken().length() == 0) {
            return;
        }
        long promptDelayMillis = TimeUtils.secondsToMillis(1);
        // The no-argument Handler binds to the calling thread's Looper, so the caller's thread
        // must have one, and the runnable runs back on that thread.
        Handler delayHandler = new Handler();
        Runnable delayRunnable = new Runnable() {
            @Override
            public void run() {
                boolean hasPermission = permissionManager.hasNotificationPermission(context);
                long now = System.currentTimeMillis();
                PrefsManager prefs = PrefsManager.INSTANCE;
                // For example, if the last prompt was ten days ago the difference is under thirty
                // days, so no prompt is shown.
                boolean isWithinThirtyDays = now - prefs.getPushNotificationLastAsked() < thirtyDaysMillis;
                boolean isAskedEnough = prefs.getPushNotificationAskedCount() >= 2;

                // Ask at most twice, and not again within thirty days of the last prompt
                if (!hasPermission && !isWithinThirtyDays && !isAskedEnough) {
                    // Subscribes with PushAcceptHandler as the onNext handler
                    RequestRunner.run(
                            RxHelper.toObservable(subject)
                                    .take(1)
                                    .flatMapSingle(new PermissionRequestMapper(hasPermission, PushPermissionManager.this))
                                    .filter(PermissionGrantedPredicate.INSTANCE)
                                    .flatMap(PushAcceptRequester.INSTANCE),
                            null,
                            null,
                            PushAcceptHandler.INSTANCE,
                            3,
                            null
                    );
                    // The chain is subscribed before callback.invoke(), so a value emitted from
                    // the callback is seen; a PublishSubject drops values sent before a subscriber
                    // exists.
                    prefs.setPushNotificationLastAsked(System.currentTimeMillis());
                    prefs.setPushNotificationAskedCount(prefs.getPushNotificationAskedCount() + 1L);
                    callback.invoke();
                }
            }
        };
        delayHandler.postDelayed(delayRunnable, promptDelayMillis);
        new PostDelay(delayHandler, delayRunnable);
    }

    public final PublishSubject getSubject() {
        return this.subject;
    }

    /**
     * Does the same bookkeeping as the delayed runnable, and both values feed the thirty-day and
     * two-ask limits.
     */
    public final void recordPromptShown() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setPushNotificationLastAsked(System.currentTimeMillis());
        prefs.setPushNotificationAskedCount(prefs.getPushNotificationAskedCount() + 1L);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
